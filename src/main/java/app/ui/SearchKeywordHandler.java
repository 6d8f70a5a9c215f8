/*
 * Passes a typed search keyword from a two-argument callback into the outer MyOrdersFragment's
 * searchQuery.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchKeywordHandler extends Lambda<Unit> implements Function2<String, Integer, Unit> {
    public final MyOrdersFragment outer;

    public SearchKeywordHandler(MyOrdersFragment myOrdersFragment) {
        super(2);
        this.outer = myOrdersFragment;
    }

    @Override
    public Unit invoke(String text, Integer position) {
        String keyword = text;
        // The position is unboxed but otherwise unused, so a null position throws
        // NullPointerException here.
        position.intValue();
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.outer.searchQuery.setValue(keyword);
        return Unit.INSTANCE;
    }
}
