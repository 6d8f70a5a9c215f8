/*
 * Shows gig packages as price rows with a single selection. onCreateViewHolder inflates the row
 * and checks for four required child views. Each holder installs a PackageClickHandler; a click
 * writes selectedPosition, tells the listener and rebinds every row. onBindViewHolder then shows
 * the selection indicator, accent colours and 18sp amount text only on the row whose position
 * equals selectedPosition. Every other row is reset to the muted colour and 16sp. Colours come
 * from RequestHeaders.getCurrentResources with the current theme, or from this context when no
 * such resources are available.
 */
package app.gig.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.RequestHeaders;
import app.model2.PackagesModel;
import app.model.Currency;
import app.ui.layout.GigPackageItemBinding;
import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;

import com.bravoria.client.R;

import app.util.ApiHelpers;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;


public final class PackageAdapter extends RecyclerView.Adapter {
    /**
     * This context supplies the theme for the currency colour and every fallback colour.
     */
    public final Context context;
    public ArrayList<PackagesModel> items;
    public final OnPackageSelectedListener listener;
    /**
     * Starts at -1, so no row is highlighted until a click sets it. PackageClickHandler writes it,
     * and onBindViewHolder reads it.
     */
    public int selectedPosition;

    public interface OnPackageSelectedListener {
        void onPackageSelected( PackagesModel packagesModel);
    }

    public final class PackageViewHolder extends RecyclerView.ViewHolder {
        public final GigPackageItemBinding binding;

        public PackageViewHolder( GigPackageItemBinding gigPackageItemBinding) {
            super(gigPackageItemBinding.getRoot());
            this.binding = gigPackageItemBinding;
            ConstraintLayout constraintLayout = (ConstraintLayout) gigPackageItemBinding.packageRoot;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clvGigPackageRoot");
            // The click handler is attached once per holder, when it is created.
            ViewClickExtensionsKt.setOnThrottledClickListener(constraintLayout, new PackageClickHandler(PackageAdapter.this, this));
        }
    }

    public PackageAdapter( Context context, ArrayList<PackagesModel> arrayList, OnPackageSelectedListener onPackageSelectedListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = arrayList;
        this.listener = onPackageSelectedListener;
        this.selectedPosition = -1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PackageViewHolder holder = (PackageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        PackagesModel packagesModel = (PackagesModel) obj;
        GigPackageItemBinding gigPackageItemBinding = holder.binding;
        TextHelper textHelper = TextHelper.INSTANCE;
        AppCompatTextView currencyView = (AppCompatTextView) gigPackageItemBinding.currencyLabel;
        Intrinsics.checkNotNullExpressionValue(currencyView, "lblPackageCurrency");
        Currency currency = packagesModel.currency;
        // A missing currency or symbol gives an empty symbol, which is then passed to the check on
        // the next line.
        String symbol = currency == null || currency.symbol == null ? "" : currency.symbol;
        Intrinsics.checkNotNull(symbol);
        TextHelper.bindText(textHelper, currencyView, symbol, 4, null, false, false, 28);
        AppCompatTextView amountView = (AppCompatTextView) gigPackageItemBinding.amountLabel;
        Intrinsics.checkNotNullExpressionValue(amountView, "lblPackageAmount");
        Double amount = packagesModel.amount;
        // A null amount sends null text to bindText; otherwise the value is formatted by
        // ApiHelpers.formatDecimal.
        TextHelper.bindText(textHelper, amountView, amount == null ? null : ApiHelpers.formatDecimal(amount), 4, null, false, false, 28);
        // num holds the amount colour. It stays null when no resources are available, and that
        // choice falls to the fallback.
        Integer num = null;
        // The holder's current adapter position is compared, not the position argument. For
        // example, with selectedPosition 2, row 2 gets the visible indicator, lavender currency
        // and tv_sub_header_4 amount at 18sp, while rows 0, 1 and 3 take the branch below.
        if (this.selectedPosition == holder.getAdapterPosition()) {
            ((AppCompatImageView) gigPackageItemBinding.selectedView).setVisibility(0);
            TextView selectedCurrencyView = (AppCompatTextView) gigPackageItemBinding.currencyLabel;
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "<this>");
            // getCurrentResources can return null. The colour then stays null and the
            // ContextCompat lookup below supplies it.
            Resources currentResources = RequestHeaders.getCurrentResources();
            Integer currencyColor;
            if (currentResources == null) {
                currencyColor = null;
            } else {
                Resources.Theme theme = context.getTheme();
                // The getColor overload that takes a Theme exists from API 23, so older devices
                // use the single-argument form.
                currencyColor = Build.VERSION.SDK_INT >= 23 ? currentResources.getColor(R.color.lavender, theme)
                        : currentResources.getColor(R.color.lavender);
            }
            // without app resources the color resource id itself is used
            selectedCurrencyView.setTextColor(currencyColor == null ? ContextCompat.getColor(this.context, R.color.lavender) : currencyColor.intValue());
            TextView selectedAmountView = (AppCompatTextView) gigPackageItemBinding.amountLabel;
            // The amount colour is themed with the label's own context, while the currency colour
            // uses the adapter's context.
            Context amountContext = selectedAmountView.getContext();
            Intrinsics.checkNotNullExpressionValue(amountContext, "context");
            Resources amountResources = RequestHeaders.getCurrentResources();
            if (amountResources != null) {
                Resources.Theme theme = amountContext.getTheme();
                num = Build.VERSION.SDK_INT >= 23 ? amountResources.getColor(R.color.tv_sub_header_4, theme)
                        : amountResources.getColor(R.color.tv_sub_header_4);
            }
            // When no resources are available, the selected amount falls back to lavender, not to
            // tv_sub_header_4.
            selectedAmountView.setTextColor(num != null ? num.intValue() : ContextCompat.getColor(this.context, R.color.lavender));
            // setTextSize(float) is in sp. Every bind sets the size, because holders are reused
            // between selected and unselected rows.
            selectedAmountView.setTextSize(18.0f);
            return;
        }
        ((AppCompatImageView) gigPackageItemBinding.selectedView).setVisibility(4);
        TextView currencyLabelView = (AppCompatTextView) gigPackageItemBinding.currencyLabel;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Resources currentResources = RequestHeaders.getCurrentResources();
        Integer currencyColor;
        if (currentResources == null) {
            currencyColor = null;
        } else {
            Resources.Theme theme = context.getTheme();
            currencyColor = Build.VERSION.SDK_INT >= 23 ? currentResources.getColor(R.color.tv_sub_header_5, theme)
                    : currentResources.getColor(R.color.tv_sub_header_5);
        }
        // The fallback is lavender here as well, so without resources an unselected currency has
        // the same colour as a selected one.
        currencyLabelView.setTextColor(currencyColor == null ? ContextCompat.getColor(this.context, R.color.lavender) : currencyColor.intValue());
        TextView amountLabelView = (AppCompatTextView) gigPackageItemBinding.amountLabel;
        Context amountContext = amountLabelView.getContext();
        Intrinsics.checkNotNullExpressionValue(amountContext, "context");
        Resources amountResources = RequestHeaders.getCurrentResources();
        if (amountResources != null) {
            Resources.Theme theme = amountContext.getTheme();
            num = Build.VERSION.SDK_INT >= 23 ? amountResources.getColor(R.color.tv_sub_header_5, theme)
                    : amountResources.getColor(R.color.tv_sub_header_5);
        }
        amountLabelView.setTextColor(num != null ? num.intValue() : ContextCompat.getColor(this.context, R.color.lavender));
        // This resets the 18sp that a recycled holder may still carry from a time it was selected.
        amountLabelView.setTextSize(16.0f);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public PackageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gig_package, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // missingId follows the lookup under way, so the exception names the first required view
        // that is absent.
        int missingId = R.id.lblPackageAmount;
        AppCompatTextView amountView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.lblPackageAmount);
        if (amountView != null) {
            missingId = R.id.lblPackageCurrency;
            AppCompatTextView currencyView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.lblPackageCurrency);
            if (currencyView != null) {
                missingId = R.id.rlvBox;
                ConstraintLayout boxLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.rlvBox);
                if (boxLayout != null) {
                    missingId = R.id.viewPackageSelected;
                    AppCompatImageView selectedView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.viewPackageSelected);
                    if (selectedView != null) {
                        // The ConstraintLayout fills both the root and the package-root field;
                        // clicks are attached to that field.
                        return new PackageViewHolder(new GigPackageItemBinding(constraintLayout, constraintLayout, amountView, currencyView, boxLayout, selectedView));
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
