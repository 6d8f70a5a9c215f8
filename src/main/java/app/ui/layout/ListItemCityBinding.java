/*
 * Holds the root and city TextView of one city row. The constructor only stores the views it is
 * given, and variant is kept as passed without any check.
 */
package app.ui.layout;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one list_item_city row.
 */
public final class ListItemCityBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final TextView tvCity;

    public ListItemCityBinding(ConstraintLayout root, TextView tvCity, int variant) {
        this.variant = variant;
        this.root = root;
        this.tvCity = tvCity;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
