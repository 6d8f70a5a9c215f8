package app.ui.animation;

import android.view.animation.Animation;

import app.collections.j_2;

public final class HideEndListener implements Animation.AnimationListener {
    public final RecordBasketAnimator owner;

    public HideEndListener(RecordBasketAnimator recordBasketAnimator) {
        super();
        this.owner = recordBasketAnimator;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        j_2.d(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animation animation) {
        j_2.d(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        j_2.d(animation, "animation");
        // Visibility 4 is INVISIBLE, so the basket keeps its layout space.
        this.owner.basketView.setVisibility(4);
        this.owner.hiding = false;
        BasketHiddenListener cb = this.owner.callback;
        // The hiding flag is cleared even when cancelled. The callback fires only while cancelled
        // is false.
        if (cb != null && !this.owner.cancelled) {
            cb.onBasketHidden();
        }
    }
}
