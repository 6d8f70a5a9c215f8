/*
 * Wraps one subcategory list row: inflate builds list_item_subcategory, and bind looks up its item
 * container, title and check image by ID. If an ID is not found, bind throws a
 * NullPointerException naming the first such ID. The fields are final, so each row view gets its
 * own binding.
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
 * One row of the subcategory list (list_item_subcategory).
 */
public final class ListItemOrderBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout background;
    public final TextView title;
    public final ImageView icon;

    public ListItemOrderBinding(ConstraintLayout root, ConstraintLayout background, TextView title, ImageView icon) {
        this.root = root;
        this.background = background;
        this.title = title;
        this.icon = icon;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ListItemOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the row itself rather than the parent. It is
        // added afterwards only when asked, which needs a non-null parent.
        View view = inflater.inflate(R.layout.list_item_subcategory, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemOrderBinding bind(View view) {
        int[] ids = {R.id.cl_subcategory_item, R.id.tv_subcategory_title, R.id.iv_subcategory_check};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The order of the ids array fixes these casts: index 0 is the container, 1 the title and
        // 2 the check image. The root itself must be a ConstraintLayout or the cast throws.
        return new ListItemOrderBinding((ConstraintLayout) view, (ConstraintLayout) views[0], (TextView) views[1], (ImageView) views[2]);
    }
}
