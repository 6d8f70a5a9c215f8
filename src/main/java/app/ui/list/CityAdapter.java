/*
 * Feeds a RecyclerView with City rows taken from filteredItems, which setFilteredItems replaces as
 * a whole before redrawing. onCreateViewHolder inflates the row and wires its text view into a
 * ListItemCityBinding by hand. onBindViewHolder writes the city name and attaches a throttled
 * CityClickListener, which hands the row's City to onItemClick.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.layout.ListItemCityBinding;
import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import app.util.ParserHelpers;

import com.bravoria.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.model.City;

import java.util.ArrayList;

public final class CityAdapter extends RecyclerView.Adapter {
    public ArrayList<City> items = new ArrayList<>();

    public ArrayList<City> filteredItems = new ArrayList<>();
    /**
     * Optional tap callback, read at click time, so it can be set after rows are bound; while it
     * is null, taps do nothing.
     */
    public Function1<? super City, Unit> onItemClick;

    public final class CityViewHolder extends RecyclerView.ViewHolder {
        public final ListItemCityBinding binding;

        public CityViewHolder(ListItemCityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder viewHolder = (CityViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Positions index filteredItems, the same list getItemCount sizes.
        City city = filteredItems.get(position);
        Intrinsics.checkNotNullExpressionValue(city, "filteredList[position]");
        City item = city;
        ListItemCityBinding binding = viewHolder.binding;
        // A new listener is attached on every bind, so a recycled row always reports the city it
        // currently shows.
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.getRoot(), new CityClickListener(this, item));
        TextHelper.bindText(TextHelper.INSTANCE, binding.tvCity, item.name, 0, null, false, false, 30);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_city, parent, false);
        // The text view is looked up among the inflated children. If it is absent, the exception
        // below names the missing resource id.
        TextView textView = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_city);
        if (textView != null) {
            ListItemCityBinding listItemCityBinding = new ListItemCityBinding((ConstraintLayout) inflate, textView, 0);
            return new CityViewHolder(listItemCityBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_city)));
    }

    public final void setFilteredItems(ArrayList<City> filtered) {
        Intrinsics.checkNotNullParameter(filtered, "filtered");
        // The list is stored by reference, and notifyDataSetChanged rebinds every row because no
        // per-item change is worked out.
        filteredItems = filtered;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return filteredItems.size();
    }
}
