/*
 * Click handler tied to one adapter and one City. Invoked with the clicked View, it requires that
 * View to be non-null, forwards the City to the adapter's onItemClick if one is set, and returns
 * Unit.
 */
package app.ui.list;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.City;

public final class CityClickListener extends Lambda implements Function1 {
    public final CityAdapter adapter;
    public final City city;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The callback is read per click, so replacing it affects rows already bound.
        Function1<? super City, Unit> function1 = this.adapter.onItemClick;
        if (function1 != null) {
            function1.invoke(city);
        }
        return Unit.INSTANCE;
    }

    public CityClickListener(CityAdapter cityAdapter, City city) {
        super(1);
        this.adapter = cityAdapter;
        this.city = city;
    }
}
