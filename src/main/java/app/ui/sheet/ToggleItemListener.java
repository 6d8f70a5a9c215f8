package app.ui.sheet;

import app.ui.list.TagAdapter;

import mh.l_2;

import app.collections.k_2;

public final class ToggleItemListener extends k_2 implements l_2 {
    public final TagAdapter adapter;

    public ToggleItemListener(final TagAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Object a(Object it) {
        final Integer position = (Integer)it;
        // A null position is ignored. A non-null index must be within adapter.items, or get
        // throws.
        if (position != null) {
            final TagAdapter adapter = this.adapter;
            final int index = position;
            // Flip the item's selection, then redraw that row
            adapter.items.get(index).selected = !adapter.items.get(index).selected;
            adapter.f(index);
        }
        return dh.k_2.a;
    }
}
