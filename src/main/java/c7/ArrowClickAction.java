/*
 * Kotlin one-argument click action that ignores the clicked view and expands or collapses the held
 * date row's slot list; TimeSlotAdapter attaches it to the arrow icon.
 */
package c7;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArrowClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final TimeSlotAdapter.DateViewHolder holder;

    public ArrowClickAction(TimeSlotAdapter.DateViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Unit invoke(View view) {
        this.holder.toggleSlots();
        return Unit.INSTANCE;
    }
}
