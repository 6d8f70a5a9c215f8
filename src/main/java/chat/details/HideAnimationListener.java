/*
 * Animation callbacks that finish hiding the fragment's animated view: only the end event acts,
 * while start and repeat do nothing.
 */
package chat.details;

import android.view.animation.Animation;

public final class HideAnimationListener implements Animation.AnimationListener {
    public final ChatDetailsFragment fragment;

    public HideAnimationListener(ChatDetailsFragment chatDetailsFragment) {
        this.fragment = chatDetailsFragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so the view stops taking layout space once the hide finishes; clearing
        // the animation afterwards detaches it from the view.
        this.fragment.getBinding().animatedView.setVisibility(8);
        this.fragment.getBinding().animatedView.clearAnimation();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }
}
