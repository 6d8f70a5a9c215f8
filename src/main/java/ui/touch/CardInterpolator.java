package ui.touch;

import android.view.animation.Interpolator;

/**
 * Ease-out with a slight overshoot, used when an elastic card springs back to flat.
 */
public final class CardInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float t = input - 1.0f;
        return t * t * (3.0f * t + 2.0f) + 1.0f;
    }
}
