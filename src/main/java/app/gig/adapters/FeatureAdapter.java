/*
 * Shows a list of Features as rows with a bold title. onCreateViewHolder inflates the row layout
 * and fails fast if the icon or title view is missing. onBindViewHolder sets only the title text,
 * in a bold typeface chosen from the current locale code in AppConfig. The fonts are static fields
 * of TypefaceLoader, and they must be loaded before the first row with a title is bound. The
 * adapter has no click handling.
 */
package app.gig.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.TypefaceLoader;
import app.binding.ItemRowBinding;
import app.core.AppConfig;
import app.model2.Features;

import com.bravoria.client.R;


import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;


public final class FeatureAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount and onBindViewHolder both read this list directly, and a bind position is used
     * as its index.
     */
    public ArrayList<Features> items;

    public final class FeatureViewHolder extends RecyclerView.ViewHolder {
        public final ItemRowBinding binding;

        public FeatureViewHolder( ItemRowBinding itemRowBinding) {
            super(itemRowBinding.rootLayout);
            this.binding = itemRowBinding;
        }
    }

    public FeatureAdapter( ArrayList<Features> arrayList) {
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeatureViewHolder holder = (FeatureViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        Features features = (Features) obj;
        Intrinsics.checkNotNullParameter(features, "item");
        ItemRowBinding itemRowBinding = holder.binding;
        // When the title is null the label is left untouched, so a recycled row keeps whatever
        // text and typeface it had before.
        if (features.title != null) {
            TextView titleView = itemRowBinding.labelView;
            AppConfig appConfig = AppConfig.INSTANCE;
            String currentLocaleCode = appConfig.getCurrentLocaleCode();
            // hash codes of the locale codes: 3121 = "ar", 3241 = "en", 3710 = "tr"
            int hashCode = currentLocaleCode.hashCode();
            // The hash is compared first and equals then confirms it, because different strings
            // can share a hash. For example, "en" has hash 3241, not 3121, and equals("en") holds,
            // so the English bold font is used.
            if (hashCode != 3121) {
                // Turkish ("tr") also gets englishBoldFont.
                if (hashCode != 3241 ? hashCode == 3710 && currentLocaleCode.equals("tr") : currentLocaleCode.equals("en")) {
                    Typeface typeface = TypefaceLoader.englishBoldFont;
                    // A font that was never loaded raises UninitializedPropertyAccessException
                    // here instead of falling back to a default typeface.
                    if (typeface == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("englishBoldFont");
                        throw null;
                    }
                    titleView.setTypeface(typeface);
                    titleView.setText(features.title);
                    return;
                }
                // Any locale code other than "ar", "en" or "tr", such as "fr", throws during bind.
                throw new IllegalStateException(Intrinsics.stringPlus("TypefaceLoader.lightFont: Illegal locale ", currentLocaleCode).toString());
            } else if (currentLocaleCode.equals("ar")) {
                Typeface typeface2 = TypefaceLoader.arabicBoldFont;
                if (typeface2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("arabicBoldFont");
                    throw null;
                }
                titleView.setTypeface(typeface2);
                titleView.setText(features.title);
            } else {
                throw new IllegalStateException(Intrinsics.stringPlus("TypefaceLoader.lightFont: Illegal locale ", currentLocaleCode).toString());
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public FeatureViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gig_detail_feature, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // missingId records which lookup is under way, so the thrown message names the first view
        // that is absent.
        int missingId = R.id.ivFeatureIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivFeatureIcon);
        if (appCompatImageView != null) {
            missingId = R.id.lblFeatureTitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.lblFeatureTitle);
            if (appCompatTextView != null) {
                // The ConstraintLayout is passed both as the root and as the row layout field of
                // the binding.
                return new FeatureViewHolder(new ItemRowBinding(constraintLayout, constraintLayout, appCompatImageView, appCompatTextView, 0));
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
