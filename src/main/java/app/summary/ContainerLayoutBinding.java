/*
 * Holds the root, the fragment container and four guidelines, all final and all set in one
 * constructor; getRoot returns the root as a plain View.
 */
package app.summary;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

/**
 * A screen that hosts child fragments in container, inside the four safe-area guidelines moved by
 * the window insets.
 */
public final class ContainerLayoutBinding {
    public final View root;
    public final FragmentContainerView container;
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;

    /**
     * The guideline parameters come in the order bottom, end, start, top, which differs from the
     * field order. Mixing up two Guideline arguments compiles without error.
     */
    public ContainerLayoutBinding(View root, FragmentContainerView container, Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop) {
        this.root = root;
        this.container = container;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
    }

    public View getRoot() {
        return this.root;
    }
}
