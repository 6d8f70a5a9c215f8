/*
 * Carries the views of a package card or a date card, filled by the matching constructor from
 * views the caller has found; nothing is looked up here. Every field is typed Object, so callers
 * check variant first and then cast the fields they need.
 */
package app.ui.layout;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one of two layouts: item_gig_package (variant 0, a package card) or list_time_slot_item
 * (variant 1, a date card with its nested slot list). variant tells which constructor ran, and so
 * which fields are set; the other variant's fields stay null.
 */
public final class GigPackageItemBinding {
    /**
     * Only 0 or 1 is ever assigned; reading a field of the other variant gives null rather than
     * throwing.
     */
    public final int variant;

    public final Object root;

    // item_gig_package
    public final Object packageRoot;
    public final Object amountLabel;
    public final Object currencyLabel;
    public final Object boxLayout;
    public final Object selectedView;

    // list_time_slot_item
    public final Object clvSlotItemRoot;
    public final Object ivArrow;
    public final Object rvTimes;
    public final Object tvSlotDated;
    public final Object tvSlots;

    /**
     * No argument is checked for null.
     */
    public GigPackageItemBinding(ConstraintLayout root, ConstraintLayout packageRoot, AppCompatTextView amountLabel,
            AppCompatTextView currencyLabel, ConstraintLayout boxLayout, AppCompatImageView selectedView) {
        this.variant = 0;
        this.root = root;
        this.packageRoot = packageRoot;
        this.amountLabel = amountLabel;
        this.currencyLabel = currencyLabel;
        this.boxLayout = boxLayout;
        this.selectedView = selectedView;
        this.clvSlotItemRoot = null;
        this.ivArrow = null;
        this.rvTimes = null;
        this.tvSlotDated = null;
        this.tvSlots = null;
    }

    /**
     * root and clvSlotItemRoot are passed separately, so they may be the same card or two
     * different ones.
     */
    public GigPackageItemBinding(CardView root, CardView clvSlotItemRoot, AppCompatImageView ivArrow,
            RecyclerView rvTimes, AppCompatTextView tvSlotDated, AppCompatTextView tvSlots) {
        this.variant = 1;
        this.root = root;
        this.packageRoot = null;
        this.amountLabel = null;
        this.currencyLabel = null;
        this.boxLayout = null;
        this.selectedView = null;
        this.clvSlotItemRoot = clvSlotItemRoot;
        this.ivArrow = ivArrow;
        this.rvTimes = rvTimes;
        this.tvSlotDated = tvSlotDated;
        this.tvSlots = tvSlots;
    }

    /**
     * This cast always holds, since both constructors take a ConstraintLayout or CardView, and
     * both are View subclasses.
     */
    public View getRoot() {
        return (View) root;
    }
}
