/*
 * Binds the views of the currency picker bottom sheet. inflate inflates without attaching, adds
 * the view to the parent itself when asked, and then calls bind. bind looks up each required child
 * by id in a fixed order and throws on the first one missing. The root and bottomSheet fields hold
 * the same layout object.
 */
package com.bravoria.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravoria.client.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of bottom_sheet_picker_currency, looked up by id. The root is the bottom sheet's
 * ConstraintLayout.
 */
public final class BottomSheetPickerCurrencyBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Same object as root, since the root layout is the sheet itself.
     */
    public final ConstraintLayout bottomSheet;
    public final ImageView ivSheetClose;
    public final ProgressBar progressBar;
    public final RecyclerView rvChooseCurrency;
    public final ShimmerFrameLayout shimmerCurrency;
    public final TextView tvSubHeader;
    public final View vHandle;

    public BottomSheetPickerCurrencyBinding(ConstraintLayout root, ConstraintLayout bottomSheet, ImageView ivSheetClose, ProgressBar progressBar, RecyclerView rvChooseCurrency, ShimmerFrameLayout shimmerCurrency, TextView tvSubHeader, View vHandle) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.ivSheetClose = ivSheetClose;
        this.progressBar = progressBar;
        this.rvChooseCurrency = rvChooseCurrency;
        this.shimmerCurrency = shimmerCurrency;
        this.tvSubHeader = tvSubHeader;
        this.vHandle = vHandle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static BottomSheetPickerCurrencyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; when attachToParent is true, parent
        // must not be null, because addView is then called on it.
        View view = inflater.inflate(R.layout.bottom_sheet_picker_currency, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BottomSheetPickerCurrencyBinding bind(View view) {
        // id always holds the id being checked, so the exception names the first missing view. The
        // order is iv_sheet_close, progress_bar, rv_choose_currency, shimmer_currency,
        // tv_sub_header, then v_handle.
        int id = R.id.iv_sheet_close;
        ImageView ivSheetClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivSheetClose != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = R.id.rv_choose_currency;
                RecyclerView rvChooseCurrency = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (rvChooseCurrency != null) {
                    id = R.id.shimmer_currency;
                    ShimmerFrameLayout shimmerCurrency = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
                    if (shimmerCurrency != null) {
                        id = R.id.tv_sub_header;
                        TextView tvSubHeader = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvSubHeader != null) {
                            id = R.id.v_handle;
                            View vHandle = ViewBindings.findChildViewById(view, id);
                            if (vHandle != null) {
                                // The inflated root must be a ConstraintLayout; any other type
                                // fails this cast with ClassCastException instead of the
                                // missing-view message.
                                ConstraintLayout root = (ConstraintLayout) view;
                                return new BottomSheetPickerCurrencyBinding(root, root, ivSheetClose, progressBar, rvChooseCurrency, shimmerCurrency, tvSubHeader, vHandle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
