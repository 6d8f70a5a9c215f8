/*
 * Sets up and shows an overlay panel held in a view binding, which must be assigned before any
 * method runs. configureViews rounds the card and close button, makes the avatar circular, wires
 * the close click, and hides the backdrop and panel. animateIn later reveals both with fade and
 * scale animations. Both methods return the binding.
 */
package app.overlay;

import app.paging.OverlayBinding;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;





import ui.recycler.CircleOutlineProvider;
import ui.recycler.RoundedOutlineProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class PanelController {
   public OverlayBinding binding;
   public Function0<Unit> onDismiss;

   /**
    * Multiplies by the density of the binding root's context, so the binding must already be set;
    * for example, 8 dp at density 2.0 gives 16 px.
    */
   public final float dpToPx(Number number) {
      Intrinsics.checkNotNullParameter(number, "<this>");
      float density = ((ConstraintLayout) this.getBinding().root).getContext().getResources().getDisplayMetrics().density;
      return number.floatValue() * density;
   }

   public final OverlayBinding getBinding() {
      OverlayBinding current = this.binding;
      if (current == null) {
         // This call always throws, so the throw below is never reached; it only marks the end of
         // the path.
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      return current;
   }

   public final OverlayBinding configureViews() {
      OverlayBinding views = this.getBinding();
      LinearLayout card = (LinearLayout) views.card;
      Integer radiusDp = 8;
      // Clipping to the outline is what makes the 8 dp rounding visible on the content; the close
      // button reuses the same radius.
      card.setOutlineProvider(new RoundedOutlineProvider(this.dpToPx(radiusDp)));
      card.setClipToOutline(true);
      AppCompatImageView avatar = (AppCompatImageView) views.avatar;
      CircleOutlineProvider circleProvider = new CircleOutlineProvider();
      avatar.setOutlineProvider(circleProvider);
      avatar.setClipToOutline(true);
      AppCompatTextView closeButton = (AppCompatTextView) views.closeButton;
      closeButton.setOutlineProvider(new RoundedOutlineProvider(this.dpToPx(radiusDp)));
      closeButton.setClipToOutline(true);
      closeButton.setOnClickListener(new ClickListener(this));
      View backdrop = (View) views.backdrop;
      // 8 is View.GONE, so the backdrop and panel take no space in the layout until animateIn sets
      // them to 0, which is VISIBLE.
      backdrop.setVisibility(8);
      ConstraintLayout panel = (ConstraintLayout) views.panel;
      panel.setVisibility(8);
      return views;
   }

   public final OverlayBinding animateIn() {
      OverlayBinding views = this.getBinding();
      ConstraintLayout panel = (ConstraintLayout) views.panel;
      // Scale is zeroed before the panel becomes visible, so it never shows at full size before
      // its animation starts.
      panel.setScaleX(0.0F);
      panel.setScaleY(0.0F);
      panel.setAlpha(1.0F);
      panel.setVisibility(0);
      View backdrop = (View) views.backdrop;
      backdrop.setAlpha(0.0F);
      backdrop.setVisibility(0);
      // Fade the backdrop in, then pop the panel in with an overshoot
      ViewPropertyAnimatorCompat backdropAnimator = ViewCompat.animate((View) views.backdrop);
      backdropAnimator.alpha(1.0F);
      backdropAnimator.setDuration(500L);
      backdropAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      backdropAnimator.start();
      ViewPropertyAnimatorCompat panelAnimator = ViewCompat.animate((ConstraintLayout) views.panel);
      panelAnimator.scaleX(1.0F);
      panelAnimator.scaleY(1.0F);
      panelAnimator.setDuration(500L);
      // Both animators last 500 ms and start together; the overshoot interpolator pushes the scale
      // slightly past 1 before it settles.
      panelAnimator.setInterpolator(new OvershootInterpolator());
      panelAnimator.start();
      return views;
   }
}
