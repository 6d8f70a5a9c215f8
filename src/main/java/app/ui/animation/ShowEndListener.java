/*
 * When the basket's slide-in animation ends, starts the basket's animated drawable and schedules
 * the slide-out step.
 */
package app.ui.animation;

import android.os.Handler;
import android.view.animation.Animation;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import kotlin.jvm.internal.Intrinsics;


public final class ShowEndListener implements Animation.AnimationListener {
    public ShowEndListener(RecordBasketAnimator recordBasketAnimator) {
        this.owner = recordBasketAnimator;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        AnimatedVectorDrawableCompat drawable = this.owner.vectorDrawable;
        Intrinsics.checkNotNull(drawable);
        drawable.start();
        // The no-argument Handler uses the calling thread's looper; the new handler replaces any
        // earlier one in delayHandler, and that earlier handler's pending posts are left in place.
        this.owner.delayHandler = new Handler();
        Handler handler3 = this.owner.delayHandler;
        Intrinsics.checkNotNull(handler3);
        // After 450 ms, RecordAnimationTask mode 1 slides the basket out and hides both views.
        handler3.postDelayed(new RecordAnimationTask(this.owner, 1), 450L);
    }

    public final RecordBasketAnimator owner;
}
