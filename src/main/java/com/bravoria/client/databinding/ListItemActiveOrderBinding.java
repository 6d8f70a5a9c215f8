/*
 * Binds one active-order row. inflate adds the view to the parent when asked and then looks up the
 * image, title, created-at text, delivery-date label and delivery date in that order. It throws on
 * the first one missing. There is no separate bind method, so an already inflated view cannot be
 * bound here.
 */
package com.bravoria.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravoria.client.R;

/**
 * Views of list_item_active_order: one active order row. The root is the clickable cl_item_root.
 */
public final class ListItemActiveOrderBinding {
    public final ConstraintLayout root;
    /**
     * Same object as root; the constructor sets both from one argument.
     */
    public final ConstraintLayout clItemRoot;
    public final AppCompatImageView ivOrderImage;
    public final TextView tvOrderTitle;
    public final TextView tvCreatedAt;
    public final TextView orderLabelDeliveryDate;
    public final TextView orderDeliveryDate;

    public ListItemActiveOrderBinding(ConstraintLayout root, AppCompatImageView ivOrderImage, TextView tvOrderTitle,
            TextView tvCreatedAt, TextView orderLabelDeliveryDate, TextView orderDeliveryDate) {
        this.root = root;
        this.clItemRoot = root;
        this.ivOrderImage = ivOrderImage;
        this.tvOrderTitle = tvOrderTitle;
        this.tvCreatedAt = tvCreatedAt;
        this.orderLabelDeliveryDate = orderLabelDeliveryDate;
        this.orderDeliveryDate = orderDeliveryDate;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ListItemActiveOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; it must not be null when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.list_item_active_order, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // missingId is updated before each lookup, so the exception names the first view not
        // found.
        int missingId = R.id.iv_order_image;
        // Uses View.findViewById, which searches the whole subtree from the row root.
        AppCompatImageView ivOrderImage = view.findViewById(R.id.iv_order_image);
        if (ivOrderImage != null) {
            missingId = R.id.tv_order_title;
            TextView tvOrderTitle = view.findViewById(R.id.tv_order_title);
            if (tvOrderTitle != null) {
                missingId = R.id.tv_created_at;
                TextView tvCreatedAt = view.findViewById(R.id.tv_created_at);
                if (tvCreatedAt != null) {
                    missingId = R.id.order_label_delivery_date;
                    TextView label = view.findViewById(R.id.order_label_delivery_date);
                    if (label != null) {
                        missingId = R.id.order_delivery_date;
                        TextView date = view.findViewById(R.id.order_delivery_date);
                        if (date != null) {
                            // The row root must be a ConstraintLayout for this cast to succeed.
                            return new ListItemActiveOrderBinding((ConstraintLayout) view, ivOrderImage, tvOrderTitle,
                                    tvCreatedAt, label, date);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
