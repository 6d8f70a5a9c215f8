/*
 * One-argument Kotlin function that takes a row position, flips that item's tagSelected flag in
 * the adapter and asks the adapter to rebind only that row; a null position does nothing.
 */
package app.ui.sheet;

import app.ui.list.TagAdapter;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class ToggleItemListener extends Lambda implements Function1 {
    public final TagAdapter adapter;

    public ToggleItemListener(final TagAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object it) {
        final Integer position = (Integer)it;
        if (position != null) {
            final TagAdapter adapter = this.adapter;
            // Unboxing happens only after the null check, which avoids a NullPointerException on a
            // null position.
            final int index = position;
            // Flip the item's selection, then redraw that row
            adapter.items.get(index).tagSelected = !adapter.items.get(index).tagSelected;
            adapter.notifyItemChanged(index);
        }
        return Unit.INSTANCE;
    }
}
