package app.setup;

import app.category.subcategory.SubCategoryFragment;
import app.core.AppConfig;

/**
 * Locale binder of the subcategory list: on every language change it sets the layout direction
 * of the screen.
 */
public final class FragmentSetup {
    public final SubCategoryFragment fragment;

    public FragmentSetup(SubCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public void start() {
        AppConfig.localeLiveData.observe(this.fragment.getViewLifecycleOwner(), locale ->
                this.fragment.getBinding().rootLayout.setLayoutDirection(AppConfig.getLocaleIndex(locale)));
    }
}
