package app.common;

import android.widget.TextView;

import app.core.AppConfig;
import app.offers.ui.ProposalsFragment;
import app.ui2.TextHelper;
import com.bravoria.client.R;

/**
 * Locale binder of the proposals screen: on every language change it sets the layout direction,
 * the header text and the offers title.
 */
public final class FragmentSetupHelper {
    public final ProposalsFragment fragment;

    public FragmentSetupHelper(ProposalsFragment fragment) {
        this.fragment = fragment;
    }

    public void setUp() {
        AppConfig.localeLiveData.observe(this.fragment.getViewLifecycleOwner(), locale -> {
            this.fragment.getBinding().root.setLayoutDirection(AppConfig.getLocaleIndex(locale));
            TextHelper.bindText(TextHelper.INSTANCE, (TextView) this.fragment.getBinding().tvHeader, R.string.proposals, 4, null, false, false, 28);
            TextHelper.bindText(TextHelper.INSTANCE, (TextView) this.fragment.getBinding().tvOffers, R.string.offers, 4, null, false, false, 28);
        });
    }
}
