package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.layout.PhoneMfaRequest;

/**
 * Keeps the tab row in step with the pager. binding.recaptchaToken must hold a TabLayout, or the
 * cast fails.
 */
public final class PageChangeListener extends ViewPager2.e_2 {
    public final PhoneMfaRequest binding;

    public PageChangeListener(PhoneMfaRequest phoneMfaRequest) {
        this.binding = phoneMfaRequest;
    }

    @Override
    public void c(int position) {
        ((TabLayout) this.binding.recaptchaToken).j(((TabLayout) this.binding.recaptchaToken).g(position));
    }
}
