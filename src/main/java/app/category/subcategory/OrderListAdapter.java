/*
 * Shows a list of selectable items as rows, each with a title, a background and an icon, and
 * reports taps to a listener. The items list starts empty and is public, so the owner fills or
 * replaces it. onCreateViewHolder inflates one row binding per holder. onBindViewHolder fills a
 * holder from the item at its position and attaches a TagClickListener built from this adapter and
 * that position.
 */
package app.category.subcategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.gig.list.TagClickListener;
import app.model.SelectableItem;
import app.ui.layout.ListItemOrderBinding;

import com.bravoria.client.R;


import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class OrderListAdapter extends RecyclerView.Adapter {
    public final OnItemClickListener clickListener;
    /**
     * getItemCount reads this list directly, so after changing it the owner must notify the
     * adapter, as OrderItemClickHandler does with notifyDataSetChanged.
     */
    public ArrayList<SelectableItem> items;

    /**
     * Keeps the inflated row binding so binding can reach the title, background and icon views
     * without looking them up again.
     */
    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final ListItemOrderBinding binding;

        public OrderViewHolder(ListItemOrderBinding listItemOrderBinding) {
            super(listItemOrderBinding.getRoot());
            this.binding = listItemOrderBinding;
        }
    }

    public OrderListAdapter(OnItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(orderViewHolder, "holder");
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
        SelectableItem selectableItem = (SelectableItem) obj;
        Intrinsics.checkNotNullParameter(selectableItem, "item");
        orderViewHolder.binding.title.setText(selectableItem.title);
        // Both branches set the background and the icon because recycled holders keep the previous
        // row's state: a selected row gets borderGrey and a visible icon, any other row gets
        // content_bg and a gone icon.
        if (selectableItem.selected) {
            orderViewHolder.binding.background.setBackgroundColor(ContextCompat.getColor(orderViewHolder.itemView.getContext(), R.color.borderGrey));
            orderViewHolder.binding.icon.setVisibility(View.VISIBLE);
        } else {
            orderViewHolder.binding.background.setBackgroundColor(ContextCompat.getColor(orderViewHolder.itemView.getContext(), R.color.content_bg));
            orderViewHolder.binding.icon.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // position, so the position it carries matches the row now shown.
        orderViewHolder.itemView.setOnClickListener(new TagClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ListItemOrderBinding inflate = ListItemOrderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new OrderViewHolder(inflate);
    }

    /**
     * Receives the tapped item; OrderItemClickHandler is one implementation and uses it to open a
     * filtered list.
     */
    public interface OnItemClickListener {
        void onItemClick(SelectableItem selectableItem);
    }
}
