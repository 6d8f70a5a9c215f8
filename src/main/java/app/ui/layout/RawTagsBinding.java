/*
 * Holds the root and name TextView of one tag chip. The constructor only stores what it is given,
 * and this class neither checks nor uses variant.
 */
package app.ui.layout;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One tag chip (raw_tags): the root and the tag name.
 */
public final class RawTagsBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final TextView tagName;

    public RawTagsBinding(ConstraintLayout root, TextView tagName, int variant) {
        this.variant = variant;
        this.root = root;
        this.tagName = tagName;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
