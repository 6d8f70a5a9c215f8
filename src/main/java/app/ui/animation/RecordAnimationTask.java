/*
 * A deferred step of the basket animation: mode 0 shows the basket and slides it in, and any other
 * mode slides it out and hides both the basket and the indicator. ShowEndListener posts mode 1 450
 * ms after the slide-in ends.
 */
package app.ui.animation;

import android.view.View;
import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;


public final class RecordAnimationTask implements Runnable {
    public RecordAnimationTask(RecordBasketAnimator owner, int flag) {
        this.mode = flag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                RecordBasketAnimator recordBasketAnimator = this.owner;
                Intrinsics.checkNotNullParameter(recordBasketAnimator, "this$0");
                ImageView imageView = recordBasketAnimator.basketView;
                imageView.setVisibility(View.VISIBLE);
                // slideIn must be assigned on the owner before this task runs.
                imageView.startAnimation(recordBasketAnimator.slideIn);
                return;
            }
            default: {
                RecordBasketAnimator recordBasketAnimator2 = this.owner;
                Intrinsics.checkNotNullParameter(recordBasketAnimator2, "this$0");
                ImageView imageView2 = recordBasketAnimator2.basketView;
                imageView2.startAnimation(recordBasketAnimator2.slideOut);
                // Both views turn INVISIBLE at once but keep their layout space.
                recordBasketAnimator2.indicatorView.setVisibility(4);
                imageView2.setVisibility(4);
                return;
            }
        }
    }

    public final int mode;
    public final RecordBasketAnimator owner;
}
