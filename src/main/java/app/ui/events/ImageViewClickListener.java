/*
 * Click handler for ImageViewActivity whose behaviour is picked by kind: 0 goes back, and any
 * other value runs the delayed-click logic, which reads and sets the activity's clickPending flag
 * and posts its pendingClickRunnable on its handler.
 */
package app.ui.events;

import android.view.View;

import com.bravoria.base.ui.media.ImageViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewClickListener implements View.OnClickListener {

    public final int kind;
    public final ImageViewActivity activity;

    public ImageViewClickListener(final ImageViewActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // While a click is pending, handle it at once; else mark one pending and post the delayed runnable
                if (activity.clickPending) {
                    activity.handleClick();
                } else {
                    activity.clickPending = true;
                    // A second click while clickPending is still true takes the branch above and
                    // calls handleClick at once.
                    activity.handler.postDelayed(activity.pendingClickRunnable, 300L);
                }
                return;
        }
    }
}
