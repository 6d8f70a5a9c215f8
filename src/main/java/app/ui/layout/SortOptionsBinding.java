/*
 * Wraps the sort popup: inflate builds popup_sort_options, and bind looks up the two option
 * TextViews. If an ID is not found, bind throws a NullPointerException with the resource name of
 * the first such ID. Each binding is tied to one inflated popup view.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.bravoria.client.R;

/**
 * The sort popup of the gig list (popup_sort_options).
 */
public final class SortOptionsBinding {
    public final ConstraintLayout root;
    public final TextView optionOne;
    public final TextView optionTwo;

    public SortOptionsBinding(ConstraintLayout root, TextView optionOne, TextView optionTwo) {
        this.root = root;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static SortOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SortOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the popup root, not the parent. Passing
        // attachToParent true then adds it, which needs a non-null parent.
        View view = inflater.inflate(R.layout.popup_sort_options, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SortOptionsBinding bind(View view) {
        int[] ids = {R.id.tv_sort_option_one, R.id.tv_sort_option_two};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Following the order of the ids array, optionOne is whatever tv_sort_option_one resolved
        // to and optionTwo is tv_sort_option_two. The root must be a ConstraintLayout or the cast
        // throws.
        return new SortOptionsBinding((ConstraintLayout) view, (TextView) views[0], (TextView) views[1]);
    }
}
