/*
 * Listens to app bar scroll offsets and tells the home fragment whether the bar has reached its
 * fully collapsed position, so the fragment can fade its user name.
 */
package app.filters;

import com.google.android.material.appbar.AppBarLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final HomeFragment fragment;

    public AppBarOffsetListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        HomeFragment homeFragment = this.fragment;
        KProperty[] properties = HomeFragment.properties;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // AppBarLayout offsets run from 0 down to minus the total scroll range. With a range of
        // 200, offset -200 passes true and offset -150 passes false.
        homeFragment.fadeUserName(Math.abs(offset) - appBarLayout.getTotalScrollRange() == 0);
    }
}
