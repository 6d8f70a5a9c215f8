package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.layout.PhoneMfaRequest;

/**
 * Moves the pager to the tab's index. binding.autoRetrievalInfo must hold a ViewPager2.
 */
public final class TabSelectedListener implements TabLayout.d_2 {
    public final PhoneMfaRequest binding;

    public TabSelectedListener(PhoneMfaRequest phoneMfaRequest) {
        this.binding = phoneMfaRequest;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
    }

    /**
     * A null tab sends the pager to page 0.
     */
    @Override
    public void c(TabLayout.f_2 tab) {
        ((ViewPager2) this.binding.autoRetrievalInfo).setCurrentItem(tab == null ? 0 : tab.d);
    }

    @Override
    public void b(TabLayout.f_2 tab) {
    }
}
