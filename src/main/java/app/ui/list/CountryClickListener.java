/*
 * Carries one Country from its row. Invoked with the clicked View, it requires that View to be
 * non-null and passes the Country to the adapter's onItemClick when one is set, then returns Unit.
 */
package app.ui.list;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.Country;

public final class CountryClickListener extends Lambda implements Function1 {
    public final CountryAdapter adapter;
    public final Country country;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Looked up on each click, so replacing the adapter's callback also affects rows already
        // bound.
        Function1<? super Country, Unit> function1 = this.adapter.onItemClick;
        if (function1 != null) {
            function1.invoke(country);
        }
        return Unit.INSTANCE;
    }

    public CountryClickListener(CountryAdapter countryAdapter, Country country) {
        super(1);
        this.adapter = countryAdapter;
        this.country = country;
    }
}
