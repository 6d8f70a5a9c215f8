/*
 * Holds the four views of a list row (a root and a content ConstraintLayout, an icon and a label)
 * together with an int that records which layout variant built them.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemRowBinding {
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;
    public final ConstraintLayout rootLayout;
    /**
     * Set from the constructor's last argument: the value 1 takes the second branch below and any
     * other value takes the first.
     */
    public final int layoutType;

    public ItemRowBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, int i) {
        this.layoutType = i;
        // Both layout variants bind the same views.
        if (i != 1) {
            this.rootLayout = constraintLayout;
            this.contentLayout = constraintLayout2;
            this.iconView = appCompatImageView;
            this.labelView = appCompatTextView;
            return;
        }
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.iconView = appCompatImageView;
        this.labelView = appCompatTextView;
    }
}
