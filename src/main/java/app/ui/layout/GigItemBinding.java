/*
 * Binds one gig row. bind looks up eight child views by id in a fixed order and throws a
 * NullPointerException naming the first id not found. It then casts each view by position into the
 * constructor. Because root is kept as a plain View, either row layout binds whatever its top view
 * type.
 */
package app.ui.layout;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.bravoria.client.R;

/**
 * Views of one gig row (gig_item_layout and raw_category_items share these ids).
 */
public final class GigItemBinding {
    public final View root;
    public final AppCompatImageView ivItemLogo;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvRating;
    public final AppCompatTextView tvTotalRating;
    public final AppCompatImageView ivSave;
    public final AppCompatTextView tvItemFrom;
    public final AppCompatTextView tvCurrency;
    public final AppCompatTextView tvAmount;

    public GigItemBinding(View root, AppCompatImageView ivItemLogo, AppCompatTextView tvTitle,
            AppCompatTextView tvRating, AppCompatTextView tvTotalRating, AppCompatImageView ivSave,
            AppCompatTextView tvItemFrom, AppCompatTextView tvCurrency, AppCompatTextView tvAmount) {
        this.root = root;
        this.ivItemLogo = ivItemLogo;
        this.tvTitle = tvTitle;
        this.tvRating = tvRating;
        this.tvTotalRating = tvTotalRating;
        this.ivSave = ivSave;
        this.tvItemFrom = tvItemFrom;
        this.tvCurrency = tvCurrency;
        this.tvAmount = tvAmount;
    }

    public View getRoot() {
        return this.root;
    }

    /**
     * The casts read by index, so ids[0] ivItemLogo through ids[7] tvAmount must stay in
     * constructor parameter order; for example, views[4] is ivSave.
     */
    public static GigItemBinding bind(View view) {
        int[] ids = {R.id.ivItemLogo, R.id.tvTitle, R.id.tvRating, R.id.tvTotalRating, R.id.ivSave,
                R.id.tvItemFrom, R.id.tvCurrency, R.id.tvAmount};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Lookups run in array order and stop at the first failure, so each call reports at
            // most one missing id.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new GigItemBinding(view, (AppCompatImageView) views[0], (AppCompatTextView) views[1],
                (AppCompatTextView) views[2], (AppCompatTextView) views[3], (AppCompatImageView) views[4],
                (AppCompatTextView) views[5], (AppCompatTextView) views[6], (AppCompatTextView) views[7]);
    }
}
