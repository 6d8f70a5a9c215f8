/*
 * Hides the overlay panel in two timed stages and returns the binding in its hidden state. The
 * panel first shrinks to scale 0 and fades out over 300 ms, then the backdrop fades over 100 ms;
 * each delay matches its animation's duration, so the stages run one after the other. Afterwards
 * both views are set to GONE and their properties reset directly.
 */
package app.overlay

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import kotlinx.coroutines.delay
import androidx.core.view.ViewCompat
import app.paging.OverlayBinding

class HideDialogCoroutine(private val panelController: PanelController) {
    suspend operator fun invoke() : OverlayBinding {
        val mBinding = panelController.getBinding()
        // Both views are made visible first so the animations run even if a view was hidden when
        // the call started.
        mBinding.backdrop.visibility = View.VISIBLE
        mBinding.panel.visibility = View.VISIBLE

        // Shrink and fade out the dialog
        val dialogAnimator = ViewCompat.animate(panelController.getBinding().panel)
        dialogAnimator.scaleX(0.0f)
        dialogAnimator.scaleY(0.0f)
        dialogAnimator.alpha(0.0f)
        dialogAnimator.setDuration(300)
        dialogAnimator.setInterpolator(AccelerateDecelerateInterpolator())
        dialogAnimator.start()
        delay(300)

        // Then fade out the background
        val backgroundAnimator = ViewCompat.animate(panelController.getBinding().backdrop)
        backgroundAnimator.alpha(0.0f)
        backgroundAnimator.setDuration(100)
        backgroundAnimator.setInterpolator(AccelerateDecelerateInterpolator())
        backgroundAnimator.start()
        delay(100)

        // Final state: both views GONE, backdrop alpha 0, panel scale 0 with alpha set back to 1.
        val mBinding2 = panelController.getBinding()
        mBinding2.backdrop.visibility = View.GONE
        mBinding2.backdrop.alpha = 0f

        mBinding2.panel.visibility = View.GONE
        mBinding2.panel.scaleX = 0f
        mBinding2.panel.scaleY = 0f
        mBinding2.panel.alpha = 1f

        return mBinding2
    }
}
