/*
 * Runnable for ImageViewActivity picked by kind: 0 makes the binding's imageView visible, and any
 * other value calls handleClick. It holds only the activity and the kind, so one instance can be
 * posted again.
 */
package app.ui.events;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bravoria.base.ui.media.ImageViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewRunnable implements Runnable {

    public final int kind;
    public final ImageViewActivity activity;

    public ImageViewRunnable(final ImageViewActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((AppCompatImageView) activity.getBinding().imageView).setVisibility(View.VISIBLE);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The same call the click listener makes on a repeated click.
                activity.handleClick();
                return;
        }
    }
}
