/*
 * One click listener class shared by three adapters, where the parameter type of the constructor
 * chooses the branch. A tag click reports the tag's id to the tag callback. A category click
 * passes the category id and the whole item list to the category listener. An order list click
 * hands the selected item to that adapter's listener. Each branch reads the item at the stored
 * position at click time, not when the listener was made.
 */
package app.gig.list;

import android.view.View;

import app.category.CategoryAdapter;
import app.category.subcategory.OrderListAdapter;
import app.model.SelectableItem;
import kotlin.jvm.internal.Intrinsics;

public final class TagClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TagAdapter adapter = (TagAdapter) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                TagAdapter.TagSelectCallback callback = adapter.callback;
                Integer num = adapter.tagModels.get(position).id;
                // A tag with no id is reported as 0.
                callback.onTagSelected(num == null ? 0 : num.intValue());
                return;
            }
            case 1: {
                CategoryAdapter adapter = (CategoryAdapter) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                CategoryAdapter.OnCategorySelectedListener onCategorySelectedListener = adapter.listener;
                Integer num = adapter.items.get(position).id;
                // Unlike the tag branch, a missing category id throws NullPointerException instead
                // of falling back to a default.
                Intrinsics.checkNotNull(num);
                onCategorySelectedListener.onItemSelected(num, adapter.items);
                return;
            }
            default: {
                OrderListAdapter adapter = (OrderListAdapter) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                OrderListAdapter.OnItemClickListener onItemClickListener = adapter.clickListener;
                // get throws IndexOutOfBoundsException if the list has shrunk below the stored
                // position since binding.
                Object obj = adapter.items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
                onItemClickListener.onItemClick((SelectableItem) obj);
                return;
            }
        }
    }

    public TagClickListener(TagAdapter adapter, int position) {
        this.kind = 0;
        this.target = adapter;
        this.position = position;
    }

    public TagClickListener(CategoryAdapter adapter, int position) {
        this.kind = 1;
        this.target = adapter;
        this.position = position;
    }

    public TagClickListener(OrderListAdapter adapter, int position) {
        this.kind = 2;
        this.target = adapter;
        this.position = position;
    }
}
