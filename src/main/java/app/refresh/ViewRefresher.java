package app.refresh;

import android.widget.TextView;

import app.category.CategoryFragment;
import app.core.AppConfig;
import app.ui2.TextHelper;
import com.bravoria.client.R;

/**
 * Locale binder of the category list: on every language change it sets the layout direction and
 * the header text of the screen.
 */
public final class ViewRefresher {
    public final CategoryFragment fragment;

    public ViewRefresher(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    public void start() {
        AppConfig.localeLiveData.observe(this.fragment.getViewLifecycleOwner(), locale -> {
            this.fragment.getBinding().root.setLayoutDirection(AppConfig.getLocaleIndex(locale));
            TextHelper.bindText(TextHelper.INSTANCE, (TextView) this.fragment.getBinding().tvHeader, R.string.label_category, 4, null, false, false, 28);
        });
    }
}
