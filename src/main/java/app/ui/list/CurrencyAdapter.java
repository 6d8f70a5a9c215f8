package app.ui.list;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppConfig;
import app.core.RequestHeaders;
import app.ui.layout.ListItemBinding;
import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import app.util.ParserHelpers;

import androidx.core.content.ContextCompat;
import com.bravoria.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.model.Currency;

import java.util.ArrayList;

/**
 * Shows every Currency in items as a single-choice row. onBindViewHolder sets the background
 * colour and an outlined icon from the item's selected flag, and attaches a CurrencySelectListener
 * that rewrites the flags across items and refreshes each row. onCreateViewHolder inflates the
 * row, wires its icon, title and divider views into a ListItemBinding, and fails with the id of
 * the first missing view.
 */
public final class CurrencyAdapter extends RecyclerView.Adapter {
    public ArrayList<Currency> items = new ArrayList<>();
    /**
     * Called by CurrencySelectListener after the flags are updated; while it is null, a tap only
     * changes the rows.
     */
    public Function1<? super Currency, Unit> onItemClick;

    public final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        public final ListItemBinding binding;

        public CurrencyViewHolder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CurrencyViewHolder viewHolder = (CurrencyViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Rows index items directly; this adapter has no filtered list.
        Currency currency = (Currency) items.get(position);
        Intrinsics.checkNotNullExpressionValue(currency, "currencyItems[position]");
        Currency item = currency;
        ListItemBinding binding = viewHolder.binding;
        ViewGroup root = binding.getRoot();
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        // selected is compared with Boolean.TRUE, so a null flag draws the same as an unselected
        // row.
        int colorRes = Intrinsics.areEqual(item.selected, Boolean.TRUE) ? R.color.borderGrey : R.color.white;
        // Colours come from the Resources returned by RequestHeaders.getCurrentResources() rather
        // than from the context. When that returns null, the row falls back to lavender from the
        // context, whatever its state.
        Resources resources = RequestHeaders.getCurrentResources();
        Integer color;
        if (resources == null) {
            color = null;
        } else {
            Resources.Theme theme = context.getTheme();
            // The getColor overload that takes a theme exists from API 23; older devices use the
            // unthemed call.
            color = Build.VERSION.SDK_INT >= 23 ? resources.getColor(colorRes, theme) : resources.getColor(colorRes);
        }
        root.setBackgroundColor(color == null ? ContextCompat.getColor(context, R.color.lavender) : color.intValue());
        // Each bind attaches a new listener holding this item, so a recycled row acts on the
        // currency it now shows.
        ViewClickExtensionsKt.setOnThrottledClickListener(root, new CurrencySelectListener(this, item));
        TextHelper textHelper = TextHelper.INSTANCE;
        TextView tvCurrency = binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvCurrency, "tvCurrency");
        TextHelper.bindText(textHelper, tvCurrency, item.name, 0, null, false, false, 30);
        ImageView ivCurrency = binding.ivIcon;
        boolean isSelected = Intrinsics.areEqual(item.selected, Boolean.TRUE);
        // Only selected rows get the outline applied. The icon is View.VISIBLE (0) when selected
        // and View.GONE (8) otherwise, so unselected rows leave no space for it.
        if (isSelected) {
            Intrinsics.checkNotNullExpressionValue(ivCurrency, "");
            TextHelper.applyOutline(textHelper, ivCurrency, AppConfig.INSTANCE.getVopCircle(), 0, false, 6);
        }
        ivCurrency.setVisibility(isSelected ? 0 : 8);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_currency, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // i records the id being sought (iv_currency, then tv_currency, then v_divider_currency),
        // so the exception names the first one missing.
        int i = R.id.iv_currency;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ParserHelpers.findViewByIdInChildren(inflate, R.id.iv_currency);
        if (appCompatImageView != null) {
            i = R.id.tv_currency;
            TextView textView = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_currency);
            if (textView != null) {
                i = R.id.v_divider_currency;
                View findViewByIdInChildren = ParserHelpers.findViewByIdInChildren(inflate, R.id.v_divider_currency);
                if (findViewByIdInChildren != null) {
                    // The root ConstraintLayout is passed twice, once as root and once as the
                    // second layout argument.
                    ListItemBinding binding = new ListItemBinding(constraintLayout, constraintLayout, appCompatImageView, textView, findViewByIdInChildren, 0);
                    return new CurrencyViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return items.size();
    }
}
