/*
 * One LiveData observer type with two behaviours chosen by kind. Kind 0 treats each value as
 * window insets and pads the fragment's header by the top inset. Any other kind treats the value
 * as a category id, sets each item's selected flag to whether its id matches, logs the id and
 * redraws the whole list.
 */
package app.category;

import android.util.Log;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.SelectableItem;
import app.util.AppUtils;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;




public final class CategoryObserver implements Observer {
    public final int kind;
    public final CategoryFragment fragment;

    public CategoryObserver(CategoryFragment categoryFragment, int i) {
        this.kind = i;
        this.fragment = categoryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 is used for insets; every other value, such as 1, falls to the id branch.
        switch (this.kind) {
            case 0: {
                CategoryFragment owner = this.fragment;
                WindowInsetsCompat it = (WindowInsetsCompat) obj;
                KProperty[] properties = CategoryFragment.PROPERTIES;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ViewGroup header = (ConstraintLayout) owner.getBinding().clHeader;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Left, right and bottom padding are set to zero, overwriting any padding the
                // header had from its layout.
                header.setPadding(0, AppUtils.getTopInsetCompat(it), 0, 0);
                return;
            }
            default: {
                CategoryFragment owner = this.fragment;
                Integer num = (Integer) obj;
                KProperty[] properties = CategoryFragment.PROPERTIES;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                for (SelectableItem selectableItem : owner.items) {
                    // areEqual compares nullably: for value 5 and ids 3, 5 and null, only the
                    // second item is selected, and a null value selects items whose id is null.
                    selectableItem.selected = Intrinsics.areEqual(num, selectableItem.id);
                }
                Log.e("uiFunctions: ", String.valueOf(num));
                // A full notify is used because any number of rows may have changed.
                owner.getAdapter().notifyDataSetChanged();
                return;
            }
        }
    }
}
