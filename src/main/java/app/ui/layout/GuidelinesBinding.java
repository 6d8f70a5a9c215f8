/*
 * Holds a root and its four guidelines exactly as the caller gives them, with no lookup or null
 * check.
 */
package app.ui.layout;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

/**
 * The four safe-area guidelines of a full-screen layout, moved by the window insets.
 */
public final class GuidelinesBinding {
    public final View root;
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;

    /**
     * Arguments run bottom, end, start, top rather than field order, so a caller passing top first
     * would swap guidelines.
     */
    public GuidelinesBinding(View root, Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop) {
        this.root = root;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
    }

    public View getRoot() {
        return this.root;
    }
}
