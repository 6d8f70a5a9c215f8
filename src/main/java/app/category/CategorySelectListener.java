/*
 * Handles a category chosen in CategoryAdapter. It marks only the matching item in the fragment's
 * list, refreshes the adapter, posts the id to the activity's selectedCategoryId, and replaces the
 * main content with a SubCategoryFragment given that id and the passed item list.
 */
package app.category;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.category.subcategory.SubCategoryFragment;
import app.model.SelectableItem;
import app.ui2.ScreenHelper;
import kotlin.jvm.internal.Intrinsics;


public final class CategorySelectListener implements CategoryAdapter.OnCategorySelectedListener {
    public final CategoryFragment fragment;

    public CategorySelectListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public void onItemSelected(int categoryId, ArrayList<SelectableItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        for (SelectableItem selectableItem : this.fragment.items) {
            selectableItem.selected = false;
            Integer id = selectableItem.id;
            // Items with a null id stay unselected, and every other item is cleared first, so at
            // most the items with this id stay marked.
            if (id != null && categoryId == id.intValue()) {
                selectableItem.selected = true;
            }
        }
        this.fragment.getAdapter().notifyDataSetChanged();
        // postValue delivers later on the main thread, so the fragment's kind-1 observer
        // re-applies the same selection after this method returns.
        this.fragment.getMainActivity().selectedCategoryId.postValue(categoryId);
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        SubCategoryFragment subCategoryFragment = new SubCategoryFragment();
        subCategoryFragment.selectedCategoryId = categoryId;
        subCategoryFragment.categoryItems = items;
        int id2 = this.fragment.getMainActivity().getBinding().flMainContent.getId();
        FragmentManager manager = this.fragment.getMainActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
        // ScreenHelper does the replacement with the activity's support fragment manager and its
        // main content container id.
        ScreenHelper.replaceFragmentWithDefaults(screenHelper, subCategoryFragment, false, false, manager, id2, true, null, 68);
    }
}
