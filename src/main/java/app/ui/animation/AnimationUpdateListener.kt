package app.ui.animation

import android.animation.ValueAnimator
import com.bravoria.chat.custom.audiorecordview.RecordButton

/**
 * Moves a RecordButton along x from the animated value. (Kind 1, ExoPlayer's DefaultTimeBar
 * scrubber animation over its private fields, is taken out.)
 */
class AnimationUpdateListener : ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 means the target is a RecordButton. The constructor fixes the value, and it decides the
     * cast in onAnimationUpdate.
     */
    val kind: Int
    val target: Any

    constructor(recordButton: RecordButton) {
        kind = 0
        target = recordButton
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val recordButton = target as RecordButton
                // The animator must produce Float values, or this cast throws ClassCastException.
                recordButton.x = valueAnimator.animatedValue as Float
            }
        }
    }
}
