package app.checkout;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.Locale;

import app.core.AppConfig;
import app.pref2.AppSettings;

/**
 * The profile's observers of the app settings, chosen by index: 0 the country setting (the
 * language row shows the app's current language), 1 the currency (the currency row shows its
 * name) and 2 the notification setting (switch and on/off labels).
 */
public final class IndexedObserver implements Observer {
    public final SellerProfileFragment fragment;
    public final int index;

    public IndexedObserver(SellerProfileFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        switch (index) {
            case 0: {
                Locale locale = new Locale(AppConfig.getCurrentLocaleCode());
                ((TextView) fragment.getBinding().tvLanguageValue).setText(locale.getDisplayLanguage(locale));
                return;
            }
            case 1: {
                String name = AppSettings.currencyName;
                ((TextView) fragment.getBinding().tvCurrencyValue).setText(name == null ? "" : name);
                return;
            }
            default: {
                fragment.updateNotificationStatus(Boolean.TRUE.equals(value));
            }
        }
    }
}
