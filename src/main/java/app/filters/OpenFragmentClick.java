/*
 * Click handler that puts a new category screen into the main activity's content container, using
 * the home fragment only to reach that activity.
 */
package app.filters;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.category.CategoryFragment;
import app.ui2.ScreenHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenFragmentClick extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public OpenFragmentClick(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        this.fragment.getBinding();
        HomeFragment homeFragment = this.fragment;
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        CategoryFragment categoryFragment = new CategoryFragment();
        // The container id and fragment manager both come from the hosting activity, so the
        // category screen goes into the activity's main content container rather than into the
        // home layout.
        int id = homeFragment.getMainActivity().getBinding().flMainContent.getId();
        FragmentManager supportFragmentManager = homeFragment.getMainActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Uses the same false flags, null tag and final argument 100 as the other navigation
        // handlers in this package.
        ScreenHelper.replaceFragmentWithDefaults(screenHelper, categoryFragment, false, false, supportFragmentManager, id, false, null, 100);
        return Unit.INSTANCE;
    }
}
