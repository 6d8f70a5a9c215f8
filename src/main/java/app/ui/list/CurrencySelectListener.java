/*
 * Created on each bind by CurrencyAdapter, holding that adapter and one Currency. Selection state
 * lives only in the Currency objects' selected fields, which this listener rewrites before the
 * adapter rebinds the rows.
 */
package app.ui.list;

import android.view.View;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.Currency;

/**
 * Single-choice click. It marks the tapped currency as the only selected one, calls notifyItemChanged for every
 * row index, then notifies onItemClick.
 */
public final class CurrencySelectListener extends Lambda implements Function1 {
    public final CurrencyAdapter adapter;
    public final Currency currency;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        CurrencyAdapter currencyAdapter = this.adapter;
        // Example: for items [A, B, C], tapping B gives indexOf 1. The loop sets A and C to false
        // and B to true, then notifies positions 0, 1 and 2. If B is no longer in items, indexOf
        // is -1 and every row is deselected.
        int indexOf = currencyAdapter.items.indexOf(currency);
        Iterator<Currency> it = currencyAdapter.items.iterator();
        while (it.hasNext()) {
            Currency next = it.next();
            // Positions come from indexOf, which uses equals, so equal duplicates all map to the
            // first such position and get the same selected value.
            int indexOf2 = currencyAdapter.items.indexOf(next);
            Currency item = next;
            item.selected = indexOf2 == indexOf;
            currencyAdapter.notifyItemChanged(indexOf2);
        }
        Function1<? super Currency, Unit> function1 = this.adapter.onItemClick;
        if (function1 != null) {
            function1.invoke(currency);
        }
        return Unit.INSTANCE;
    }

    public CurrencySelectListener(CurrencyAdapter currencyAdapter, Currency currency) {
        super(1);
        this.adapter = currencyAdapter;
        this.currency = currency;
    }
}
