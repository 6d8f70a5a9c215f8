package app.country;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Removes the tag at the given position, then calls notifyItemRangeRemoved with that position and a count of 1.
 */
public final class JobTagRemover extends Lambda implements Function1 {

    public final AppTagAdapter adapter;

    public JobTagRemover(AppTagAdapter appTagAdapter) {
        super(1);
        this.adapter = appTagAdapter;
    }

    @Override
    public Object invoke(Object o) {
        int intValue = ((Number) o).intValue();
        AppTagAdapter appTagAdapter = this.adapter;
        appTagAdapter.tags.remove(intValue);
        appTagAdapter.notifyItemRangeRemoved(intValue, 1);
        return Unit.INSTANCE;
    }
}
