/*
 * Click action for a video tile: on tap it passes ("video", the item's path) to the grid's
 * listener, which opens the trimmer. Nothing happens when the listener is null.
 */
package app.filepicker;

import android.view.View;

import app.model2.MediaItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class VideoClickHandler extends Lambda implements Function1 {

    public final Function2<String, String, Unit> listener;
    public final MediaItem item;

    public VideoClickHandler(Function2<? super String, ? super String, Unit> listener, MediaItem mediaItem) {
        // Arity 1 matches the tapped view passed to invoke; the item is fixed when the row is
        // bound.
        super(1);
        this.listener = (Function2<String, String, Unit>) listener;
        this.item = mediaItem;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "");
        Function2<String, String, Unit> callback = this.listener;
        if (callback != null) {
            callback.invoke("video", this.item.path);
        }
        return Unit.INSTANCE;
    }
}
