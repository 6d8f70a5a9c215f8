/*
 * Turns a category row into typed fields. inflate creates the view from list_item_category and
 * passes it to bind. bind finds the container, title and check icon by id, or throws a
 * NullPointerException naming the first id it cannot find. The root cast requires the row's top
 * view to be a ConstraintLayout.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.bravoria.client.R;

/**
 * One row of the category list (list_item_category).
 */
public final class CategoryItemBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final TextView titleView;
    public final ImageView checkIcon;

    public CategoryItemBinding(ConstraintLayout root, ConstraintLayout container, TextView titleView, ImageView checkIcon) {
        this.root = root;
        this.container = container;
        this.titleView = titleView;
        this.checkIcon = checkIcon;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * With a null parent, LayoutInflater gives the row no layout params from a container, and
     * nothing is attached.
     */
    public static CategoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated detached and added by hand only when attachToParent is true, so
     * parent must then be non-null.
     */
    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_category, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CategoryItemBinding bind(View view) {
        // Array order is constructor order: views[0] becomes container, views[1] titleView and
        // views[2] checkIcon.
        int[] ids = {R.id.cl_category_item, R.id.tv_category_title, R.id.iv_category_check};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new CategoryItemBinding((ConstraintLayout) view, (ConstraintLayout) views[0], (TextView) views[1], (ImageView) views[2]);
    }
}
