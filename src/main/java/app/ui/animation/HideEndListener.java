/*
 * Finishes the basket-hide animation by hiding the basket view, clearing the animator's hiding
 * flag and reporting to the animator's callback.
 */
package app.ui.animation;

import android.view.animation.Animation;
import kotlin.jvm.internal.Intrinsics;


public final class HideEndListener implements Animation.AnimationListener {
    public final RecordBasketAnimator owner;

    public HideEndListener(RecordBasketAnimator recordBasketAnimator) {
        super();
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
        // 4 is INVISIBLE, so the basket keeps its layout space.
        this.owner.basketView.setVisibility(4);
        this.owner.hiding = false;
        BasketHiddenListener cb = this.owner.callback;
        // The callback is skipped when no callback is registered or the animator's cancelled flag
        // is set.
        if (cb != null && !this.owner.cancelled) {
            cb.onBasketHidden();
        }
    }
}
