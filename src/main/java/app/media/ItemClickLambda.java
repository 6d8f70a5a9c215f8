/*
 * Click handler tied to one adapter row, forwarding the clicked view and that row's Media to the
 * adapter's itemClickListener.
 */
package app.media;

import android.view.View;

import app.model2.Media;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickLambda extends Lambda<Unit> implements Function1<View, Unit> {

    public final MediaAdapter adapter;

    public final Media item;

    public ItemClickLambda(MediaAdapter mediaAdapter, Media media) {
        super(1);
        this.adapter = mediaAdapter;
        this.item = media;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // The listener is read at click time, so one set after binding still receives clicks; when
        // none is set, the click is ignored.
        Function2<? super View, ? super Media, Unit> listener = this.adapter.itemClickListener;
        if (listener != null) {
            listener.invoke(view, this.item);
        }
        return Unit.INSTANCE;
    }
}
