package app.ui.animation

import android.animation.ValueAnimator
import com.bravoria.chat.custom.audiorecordview.RecordButton
import com.google.android.exoplayer2.ui.DefaultTimeBar

/** Moves a RecordButton along x, or updates and redraws a DefaultTimeBar, from the animated value. */
class AnimationUpdateListener : ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 means the target is a RecordButton and 1 a DefaultTimeBar. The constructor fixes the
     * value, and it decides the cast in onAnimationUpdate.
     */
    val kind: Int
    val target: Any

    constructor(recordButton: RecordButton) {
        kind = 0
        target = recordButton
    }

    constructor(defaultTimeBar: DefaultTimeBar) {
        kind = 1
        target = defaultTimeBar
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val recordButton = target as RecordButton
                // The animator must produce Float values, or this cast throws ClassCastException.
                recordButton.x = valueAnimator.animatedValue as Float
            }
            else -> {
                val defaultTimeBar = target as DefaultTimeBar
                defaultTimeBar.V = valueAnimator.animatedValue as Float
                defaultTimeBar.invalidate(defaultTimeBar.r)
            }
        }
    }
}
