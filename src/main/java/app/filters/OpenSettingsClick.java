/*
 * Click handler that opens the gig list screen in the main content container and carries over the
 * home fragment's current online and on-site filter flags.
 */
package app.filters;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.gig.list.GigsListFragment;
import app.ui2.ScreenHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenSettingsClick extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public OpenSettingsClick(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        GigsListFragment gigsListFragment = new GigsListFragment();
        HomeFragment homeFragment = this.fragment;
        // The flags are copied at click time, so toggling them on the home screen later does not
        // change this list fragment's fields.
        gigsListFragment.onlineOnly = homeFragment.onlineEnabled;
        gigsListFragment.onSiteOnly = homeFragment.onSiteEnabled;
        int id = this.fragment.getMainActivity().getBinding().flMainContent.getId();
        FragmentManager supportFragmentManager = this.fragment.getMainActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Uses the same navigation call and arguments as the category and profile handlers.
        ScreenHelper.replaceFragmentWithDefaults(screenHelper, gigsListFragment, false, false, supportFragmentManager, id, false, null, 100);
        return Unit.INSTANCE;
    }
}
