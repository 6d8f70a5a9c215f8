/*
 * Holds the views of one of four row layouts behind a single set of fields, with variant recording
 * which constructor filled them. Each constructor stores its own widget types into the same Object
 * fields, so a field such as titleView may hold a TextView in one variant and a Guideline in
 * another. Callers must check variant before casting any field; getRoot is the only typed
 * accessor.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

public final class CardRowBinding {
    /**
     * Set to 0, 1, 2 or 3 by whichever constructor ran and never changed afterward; it is the only
     * record of which concrete types the Object fields hold.
     */
    public final int variant;

    /**
     * Holds a CardView for variant 3 and a ConstraintLayout for variants 0, 1 and 2.
     */
    public final Object root;

    public final Object footer;

    public final Object leftLabel;

    /**
     * A TextView in variants 0, 2 and 3 but a Guideline in variant 1, so a cast to TextView must
     * check variant first.
     */
    public final Object titleView;

    public final Object subtitleView;

    public final Object badge;

    public final Object accentBar;

    public final Object actionRow;

    public final Object rightLabel;

    /**
     * Variant 3 is the only constructor whose root is a CardView; footer is an AppCompatImageView
     * and the other seven fields hold ImageView or TextView instances.
     */
    public CardRowBinding(CardView root,
            AppCompatImageView footer,
            ImageView imageView,
            ImageView leftLabel,
            TextView titleView,
            TextView subtitleView,
            TextView badge,
            TextView accentBar,
            TextView actionRow,
            TextView rightLabel) {
        this.variant = 3;
        this.root = root;
        this.footer = footer;
        this.leftLabel = leftLabel;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badge = badge;
        this.accentBar = accentBar;
        this.actionRow = actionRow;
        this.rightLabel = rightLabel;
    }

    /**
     * Every branch casts root to ConstraintLayout, so the returned view does not depend on which
     * case matches; variants 0, 1 and 2 store a ConstraintLayout in root.
     */
    public ConstraintLayout getRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Variant 0 differs from the variant 2 constructor only in leftLabel's declared type. Java
     * picks the most specific applicable overload, so passing an AppCompatImageView as leftLabel
     * selects variant 2, and a plain ImageView selects this one.
     */
    public CardRowBinding(ConstraintLayout root,
            TextView titleView,
            TextView subtitleView,
            ConstraintLayout footer,
            ConstraintLayout actionRow,
            ImageView imageView,
            ImageView leftLabel, LinearLayoutCompat rightLabel,
            TextView badge, TextView accentBar) {
        this.variant = 0;
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footer = footer;
        this.actionRow = actionRow;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.badge = badge;
        this.accentBar = accentBar;
    }

    /**
     * Variant 2 fills the same slots in the same order as variant 0; see the overload note there.
     */
    public CardRowBinding(ConstraintLayout root,
            TextView titleView,
            TextView subtitleView,
            ConstraintLayout footer,
            ConstraintLayout actionRow,
            ImageView imageView,
            AppCompatImageView leftLabel, LinearLayoutCompat rightLabel,
            TextView badge, TextView accentBar) {
        this.variant = 2;
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footer = footer;
        this.actionRow = actionRow;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.badge = badge;
        this.accentBar = accentBar;
    }

    /**
     * Variant 1 stores layout helpers. titleView and badge hold Guidelines, subtitleView and
     * accentBar hold Barriers, actionRow holds a RecyclerView, and footer and leftLabel hold
     * AppCompatTextViews.
     */
    public CardRowBinding(ConstraintLayout root,
            AppCompatTextView footer,
            RecyclerView actionRow,
            Guideline titleView,
            Barrier subtitleView,
            Guideline badge,
            Barrier accentBar, View view,
            AppCompatTextView leftLabel, View rightLabel) {
        this.variant = 1;
        this.root = root;
        this.footer = footer;
        this.actionRow = actionRow;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badge = badge;
        this.accentBar = accentBar;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }

}
