/*
 * Click handler for the online filter toggle on the home fragment. It flips onlineEnabled so that
 * both filters are never left off, then updates the toggle's state and reloads the feed.
 */
package app.filters;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstFlagToggleClick extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public FirstFlagToggleClick(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        HomeFragment homeFragment = this.fragment;
        boolean onlineEnabled = homeFragment.onlineEnabled;
        // Cases: with both off, online turns on; with only on-site on, online turns on; with both
        // on, online turns off. With only online on, nothing happens, so online cannot be switched
        // off while on-site is off.
        if (onlineEnabled || homeFragment.onSiteEnabled) {
            if (!onlineEnabled && homeFragment.onSiteEnabled) {
                homeFragment.onlineEnabled = true;
                homeFragment.updateOnlineState(true);
                this.fragment.reloadFeed();
            } else if (onlineEnabled && homeFragment.onSiteEnabled) {
                homeFragment.onlineEnabled = false;
                homeFragment.updateOnlineState(false);
                this.fragment.reloadFeed();
            }
        } else {
            homeFragment.onlineEnabled = true;
            homeFragment.updateOnlineState(true);
            this.fragment.reloadFeed();
        }
        return Unit.INSTANCE;
    }
}
