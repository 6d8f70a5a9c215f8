/*
 * Click handler for the on-site filter toggle on the home fragment. It flips onSiteEnabled so that
 * both filters are never left off, then updates the toggle's state and reloads the feed.
 */
package app.filters;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SecondFlagToggleClick extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public SecondFlagToggleClick(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        HomeFragment homeFragment = this.fragment;
        boolean onlineEnabled = homeFragment.onlineEnabled;
        // Cases: with both off, on-site turns on; with only online on, on-site turns on; with both
        // on, on-site turns off. With only on-site on, nothing happens, so on-site cannot be
        // switched off while online is off.
        if (onlineEnabled || homeFragment.onSiteEnabled) {
            if (onlineEnabled && !homeFragment.onSiteEnabled) {
                homeFragment.onSiteEnabled = true;
                homeFragment.updateOnSiteState(true);
                this.fragment.reloadFeed();
            } else if (onlineEnabled && homeFragment.onSiteEnabled) {
                homeFragment.onSiteEnabled = false;
                homeFragment.updateOnSiteState(false);
                this.fragment.reloadFeed();
            }
        } else {
            homeFragment.onSiteEnabled = true;
            homeFragment.updateOnSiteState(true);
            this.fragment.reloadFeed();
        }
        return Unit.INSTANCE;
    }
}
