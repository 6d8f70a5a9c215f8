/*
 * Finds the picker sheet's views once by ID and keeps them in public final fields. inflate creates
 * the layout and hands it to bind; bind looks up each child, stops at the first missing one, and
 * casts the rest into the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.bravoria.client.R;

/**
 * Views of the multi-select picker sheet (bottomsheet_mutli_select_picker).
 */
public final class BottomsheetMutliSelectPickerBinding {
    public final ConstraintLayout root;
    public final TextView tvSubHeader;
    public final SearchView svKeyword;
    public final ProgressBar progressBar;
    public final RecyclerView rvItems;
    public final TextView btnDone;

    public BottomsheetMutliSelectPickerBinding(ConstraintLayout root, TextView tvSubHeader, SearchView svKeyword, ProgressBar progressBar, RecyclerView rvItems, TextView btnDone) {
        this.root = root;
        this.tvSubHeader = tvSubHeader;
        this.svKeyword = svKeyword;
        this.progressBar = progressBar;
        this.rvItems = rvItems;
        this.btnDone = btnDone;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static BottomsheetMutliSelectPickerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static BottomsheetMutliSelectPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand when asked; passing attachToParent
        // true with a null parent throws at addView.
        View view = inflater.inflate(R.layout.bottomsheet_mutli_select_picker, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BottomsheetMutliSelectPickerBinding bind(View view) {
        // Each ID's position must match its cast and constructor slot below: index 3 is rv_items
        // and is cast to RecyclerView.
        int[] ids = {R.id.tv_sub_header, R.id.sv_keyword, R.id.progress_bar, R.id.rv_items, R.id.btn_done};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to ConstraintLayout, so a layout with another root type fails here with
        // ClassCastException.
        return new BottomsheetMutliSelectPickerBinding((ConstraintLayout) view, (TextView) views[0], (SearchView) views[1], (ProgressBar) views[2], (RecyclerView) views[3], (TextView) views[4]);
    }
}
