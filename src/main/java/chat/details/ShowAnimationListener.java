/*
 * Animation callbacks that reveal the fragment's animated view at the start and detach the
 * animation at the end; repeats are ignored.
 */
package chat.details;

import android.view.animation.Animation;

public final class ShowAnimationListener implements Animation.AnimationListener {
    public final ChatDetailsFragment fragment;

    public ShowAnimationListener(ChatDetailsFragment chatDetailsFragment) {
        this.fragment = chatDetailsFragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        // 0 is View.VISIBLE; setting it at the start rather than the end makes the animation
        // itself visible, since a hidden view shows no frames.
        this.fragment.getBinding().animatedView.setVisibility(0);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        this.fragment.getBinding().animatedView.clearAnimation();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }
}
