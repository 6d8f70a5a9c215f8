/*
 * Handles a tap on a recommended category by opening the subcategory screen with that category
 * selected. It converts the category id to an int and copies every category held by the
 * recommended adapter into a list of selectable items. Only items whose id matches the tapped
 * category are marked selected. Both values go to the new fragment before it is placed in the main
 * content container.
 */
package app.filters;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.category.subcategory.SubCategoryFragment;
import app.home.RecommendedAdapter;
import app.model.SelectableItem;
import app.model3.Category;
import app.ui2.ScreenHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenResultsCallback extends Lambda implements Function1 {
    public final HomeFragment fragment;
    public final RecommendedAdapter model;

    public OpenResultsCallback(HomeFragment fragment, RecommendedAdapter recommendedAdapter) {
        super(1);
        this.fragment = fragment;
        this.model = recommendedAdapter;
    }

    @Override
    public Object invoke(Object value) {
        Category it = (Category) value;
        Intrinsics.checkNotNullParameter(it, "it");
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        SubCategoryFragment subCategoryFragment = new SubCategoryFragment();
        RecommendedAdapter recommendedAdapter = this.model;
        Long categoryId = it.id;
        Integer num;
        if (categoryId == null) {
            num = null;
        } else {
            // The cast narrows the Long id to int by keeping only its low 32 bits, so id 7 stays
            // 7.
            num = (int) categoryId.longValue();
        }
        // A category with a null id throws NullPointerException here, before any screen is opened.
        Intrinsics.checkNotNull(num);
        subCategoryFragment.selectedCategoryId = num;
        ArrayList<SelectableItem> selectableItems = new ArrayList<>();
        // If the adapter has no item list, categoryItems ends up as an empty list rather than
        // null.
        Iterable categories = recommendedAdapter.items;
        if (categories != null) {
            for (Category it2 : (Iterable<Category>) categories) {
                Long itemId = it2.id;
                String slug = it2.slug;
                // Null slugs become empty strings. The selected flag compares Long ids with
                // null-aware equality: with items 3, 7 and 9 and tapped id 7, only the second item
                // is selected.
                selectableItems.add(new SelectableItem(itemId == null ? null : Integer.valueOf((int) itemId.longValue()), it2.name, it2.sortOrder, slug == null ? "" : slug, Intrinsics.areEqual(it.id, it2.id)));
            }
        }
        Intrinsics.checkNotNullParameter(selectableItems, "<set-?>");
        subCategoryFragment.categoryItems = selectableItems;
        int id = this.fragment.getMainActivity().getBinding().flMainContent.getId();
        FragmentManager supportFragmentManager = this.fragment.getMainActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        ScreenHelper.replaceFragmentWithDefaults(screenHelper, subCategoryFragment, false, false, supportFragmentManager, id, false, null, 100);
        return Unit.INSTANCE;
    }
}
