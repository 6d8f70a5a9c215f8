/*
 * Click action for a VideoViewActivity view: it checks that its argument is a non-null View, then
 * goes back with onBackPressed, and always returns Unit.
 */
package app.ui.events;

import android.view.View;

import com.bravoria.base.ui.media.VideoViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoBackClickHandler extends Lambda implements Function1 {

    public final VideoViewActivity activity;

    public VideoBackClickHandler(final VideoViewActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
