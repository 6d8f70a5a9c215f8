package app.filters;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

import app.country.Country;
import app.pref2.AppSettings;

/**
 * Bound one-argument reference to HomeFragment.onCountrySelected on the receiver given to the
 * constructor.
 */
public final class CountrySelectedHandler extends nh.i_2 implements mh.l_2 {
    public CountrySelectedHandler(Object receiver) {
        super(1, receiver, HomeFragment.class, "onCountrySelected", "onCountrySelected(Lcom/bravoria/base/models/basic/AppCountry;)V", 0);
    }

    @Override
    public Object a(Object p0) {
        Country country = (Country) p0;
        nh.j_2.d(country, "p0");
        HomeFragment fragment = (HomeFragment) this.s;
        Objects.requireNonNull(fragment);
        // The coroutine is only launched here. The label below updates at once, without waiting
        // for it.
        mb.a_2.r(fragment.scope, null, 0, new OnCountrySelectedCoroutine(country, null), 3, null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) fragment.getBinding().userName;
        AppSettings appSettings = AppSettings.INSTANCE;
        String currencyName = AppSettings.currencyName;
        // There is no fallback to the country ISO code here, unlike in StateObserver.
        nh.j_2.b(currencyName);
        appCompatTextView.setText(currencyName);
        return dh.k_2.a;
    }
}
