/*
 * Wraps two RecyclerViews and an integer variant supplied by the caller; the constructor stores
 * both lists the same way whatever the variant, and getRoot returns primaryList in every case.
 */
package app.ui.layout;

import androidx.recyclerview.widget.RecyclerView;

public final class DualListBinding {
    public final int variant;

    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    /**
     * Variant 1, variant 2 and any other value each take their own branch, yet every branch
     * assigns both final fields identically before returning.
     */
    public DualListBinding(RecyclerView primaryList,
            RecyclerView secondaryList, int variant) {
        this.variant = variant;
        if (variant != 1) {
            if (variant != 2) {
                this.primaryList = primaryList;
                this.secondaryList = secondaryList;
                return;
            }
            this.primaryList = primaryList;
            this.secondaryList = secondaryList;
            return;
        }
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    public RecyclerView getRoot() {
        switch (variant) {
            case 0:
                return primaryList;
            case 1:
                return primaryList;
            default:
                return primaryList;
        }
    }

}
