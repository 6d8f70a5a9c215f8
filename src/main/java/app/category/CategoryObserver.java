package app.category;

import android.util.Log;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.s_2;

import app.model.SelectableItem;
import app.util.AppUtils;

import m0.w_2;

import app.collections.j_2;

import th.f_2;

/**
 * One observer type for two sources, chosen by kind. 0 takes window insets, and any other value
 * takes the selected category id.
 */
public final class CategoryObserver implements s_2 {
    public final int kind;
    public final CategoryFragment fragment;

    public CategoryObserver(CategoryFragment categoryFragment, int i) {
        this.kind = i;
        this.fragment = categoryFragment;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0: {
                CategoryFragment owner = this.fragment;
                w_2 it = (w_2) obj;
                f_2[] properties = CategoryFragment.PROPERTIES;
                j_2.d(owner, "this$0");
                ViewGroup header = (ConstraintLayout) owner.getBinding().clHeader;
                j_2.c(it, "it");
                // The top inset becomes header padding so the header clears the system bars.
                header.setPadding(0, AppUtils.getTopInset(it), 0, 0);
                return;
            }
            default: {
                CategoryFragment owner = this.fragment;
                Integer num = (Integer) obj;
                f_2[] properties = CategoryFragment.PROPERTIES;
                j_2.d(owner, "this$0");
                for (SelectableItem selectableItem : owner.items) {
                    // Marks the item whose id equals num and clears all others.
                    selectableItem.selected = j_2.a(num, selectableItem.id);
                }
                Log.e("uiFunctions: ", String.valueOf(num));
                // Redraws every row after the marks change.
                owner.getAdapter().a.b();
                return;
            }
        }
    }
}
