/*
 * Feeds a RecyclerView with Country rows from filteredItems, showing each country's name and ISO
 * code. setFilteredItems swaps that list and redraws all rows. Each bind attaches a throttled
 * CountryClickListener that passes the row's Country to onItemClick. onCreateViewHolder inflates
 * the row, finds both text views and fails with the id of the first one missing.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import app.util.ParserHelpers;

import com.bravoria.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.model.Country;

import app.ui.layout.ChoiceItemBinding;

import java.util.ArrayList;

public final class CountryAdapter extends RecyclerView.Adapter {
    /**
     * Read by CountryClickListener at tap time; while it is null, taps are ignored.
     */
    public Function1<? super Country, Unit> onItemClick;
    public ArrayList<Country> items = new ArrayList<>();
    /**
     * Rows actually displayed; replaced by setFilteredItems.
     */
    public ArrayList<Country> filteredItems = new ArrayList<>();

    public final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final ChoiceItemBinding binding;

        public CountryViewHolder(ChoiceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder viewHolder = (CountryViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The position indexes filteredItems, which getItemCount also sizes, so both change
        // together through setFilteredItems.
        Country country = filteredItems.get(position);
        Intrinsics.checkNotNullExpressionValue(country, "filteredList[position]");
        Country item = country;
        ChoiceItemBinding binding = viewHolder.binding;
        // A fresh listener per bind keeps a recycled row tied to the country it now shows.
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.getRoot(), new CountryClickListener(this, item));
        TextHelper textHelper = TextHelper.INSTANCE;
        // The binding field textCountryClick holds the tv_country view found in
        // onCreateViewHolder. Name and ISO code are both written through bindText with the same
        // trailing arguments.
        TextView textView = (TextView) binding.textCountryClick;
        Intrinsics.checkNotNullExpressionValue(textView, "tvCountry");
        TextHelper.bindText(textHelper, textView, item.name, 0, null, false, false, 30);
        AppCompatTextView tvIsoCode = (AppCompatTextView) binding.tvIsoCode;
        Intrinsics.checkNotNullExpressionValue(tvIsoCode, "tvIsoCode");
        TextHelper.bindText(textHelper, tvIsoCode, item.isoCode, 0, null, false, false, 30);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_country, parent, false);
        // i tracks the id being looked up, so the exception names tv_country, or tv_iso_code once
        // the first lookup has succeeded.
        int i = R.id.tv_country;
        TextView textView = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_country);
        if (textView != null) {
            i = R.id.tv_iso_code;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_iso_code);
            if (appCompatTextView != null) {
                ChoiceItemBinding choiceItemBinding = new ChoiceItemBinding((ConstraintLayout) inflate, textView, appCompatTextView);
                return new CountryViewHolder(choiceItemBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Stores the list reference and rebinds every row.
     */
    public final void setFilteredItems(ArrayList<Country> filtered) {
        Intrinsics.checkNotNullParameter(filtered, "filtered");
        filteredItems = filtered;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return filteredItems.size();
    }
}
