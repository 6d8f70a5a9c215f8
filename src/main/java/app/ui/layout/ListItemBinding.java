package app.ui.layout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one picker row: list_item_currency (variant 0), list_item_language (1) or list_item_tag
 * (2). The three layouts have the same shape: an icon, a title and a divider.
 */
public final class ListItemBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final ConstraintLayout clItem;
    public final AppCompatImageView ivIcon;
    public final TextView tvTitle;
    public final View vDivider;

    public ListItemBinding(ConstraintLayout root, ConstraintLayout clItem, AppCompatImageView ivIcon, TextView tvTitle,
            View vDivider, int variant) {
        this.variant = variant;
        this.root = root;
        this.clItem = clItem;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
