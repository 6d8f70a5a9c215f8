/*
 * Turns tab selections into pager page changes.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.layout.PhoneMfaRequest;

/**
 * Moves the pager to the tab's index. binding.mPhoneVerificationInfo must hold a ViewPager2.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final PhoneMfaRequest binding;

    public TabSelectedListener(PhoneMfaRequest phoneMfaRequest) {
        this.binding = phoneMfaRequest;
    }

    /**
     * Reselecting or leaving a tab does nothing; only onTabSelected moves the pager.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * A null tab sends the pager to page 0 instead of failing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((ViewPager2) this.binding.mPhoneVerificationInfo).setCurrentItem(tab == null ? 0 : tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
