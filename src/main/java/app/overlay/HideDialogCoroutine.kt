package app.overlay

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import kotlinx.coroutines.delay
import m0.o_2
import app.paging.OverlayBinding

class HideDialogCoroutine(private val panelController: PanelController) {
    suspend operator fun invoke() : OverlayBinding {
        val mBinding = panelController.getBinding()
        // Make both views visible so the exit animation can be seen even if one was hidden.
        mBinding.backgroundView.visibility = View.VISIBLE
        mBinding.dialogLayout.visibility = View.VISIBLE

        // Shrink and fade out the dialog
        val dialogAnimator = o_2.b(panelController.getBinding().dialogLayout)
        dialogAnimator.c(0.0f)
        dialogAnimator.d(0.0f)
        dialogAnimator.a(0.0f)
        dialogAnimator.e(300)
        dialogAnimator.f(AccelerateDecelerateInterpolator())
        dialogAnimator.j()
        // Wait 300 ms so the background step starts only after the dialog step.
        delay(300)

        // Then fade out the background
        val backgroundAnimator = o_2.b(panelController.getBinding().backgroundView)
        backgroundAnimator.a(0.0f)
        backgroundAnimator.e(100)
        backgroundAnimator.f(AccelerateDecelerateInterpolator())
        backgroundAnimator.j()
        // Wait 100 ms for the background step before hiding the views.
        delay(100)

        val mBinding2 = panelController.getBinding()
        mBinding2.backgroundView.visibility = View.GONE
        mBinding2.backgroundView.alpha = 0f

        // The dialog is left hidden at zero scale but full alpha, and the background at zero
        // alpha.
        mBinding2.dialogLayout.visibility = View.GONE
        mBinding2.dialogLayout.scaleX = 0f
        mBinding2.dialogLayout.scaleY = 0f
        mBinding2.dialogLayout.alpha = 1f

        return mBinding2
    }
}
