/*
 * Bound method reference to the home fragment's country selection. It starts a coroutine on the
 * fragment's scope to handle the chosen country, then refreshes the user name label with the
 * stored currency name. The receiver passed to the constructor is the fragment the call acts on.
 */
package app.filters;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

import app.model.Country;
import app.pref2.AppSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CountrySelectedHandler extends FunctionReferenceImpl implements Function1 {
    public CountrySelectedHandler(Object receiver) {
        super(1, receiver, HomeFragment.class, "onCountrySelected", "onCountrySelected(Lapp/model/Country;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        Country country = (Country) p0;
        Intrinsics.checkNotNullParameter(country, "p0");
        HomeFragment fragment = (HomeFragment) this.receiver;
        Objects.requireNonNull(fragment);
        // launch returns without waiting for the coroutine to finish, so the label below is set
        // from whatever currencyName holds at this moment.
        BuildersKt.launch(fragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnCountrySelectedCoroutine(country, null));
        AppCompatTextView appCompatTextView = (AppCompatTextView) fragment.getBinding().userName;
        AppSettings appSettings = AppSettings.INSTANCE;
        String currencyName = AppSettings.currencyName;
        // Throws NullPointerException if no currency name is stored, and the label is then left
        // unchanged.
        Intrinsics.checkNotNull(currencyName);
        appCompatTextView.setText(currencyName);
        return Unit.INSTANCE;
    }
}
