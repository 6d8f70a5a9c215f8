package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.layout.PhoneMfaRequest;

/**
 * Keeps the tab row in step with the pager. binding.mRecaptchaToken must hold a TabLayout, or the
 * cast fails.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PhoneMfaRequest binding;

    public PageChangeListener(PhoneMfaRequest phoneMfaRequest) {
        this.binding = phoneMfaRequest;
    }

    @Override
    public void onPageSelected(int position) {
        ((TabLayout) this.binding.mRecaptchaToken).selectTab(((TabLayout) this.binding.mRecaptchaToken).getTabAt(position));
    }
}
