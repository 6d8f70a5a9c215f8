/*
 * Shows selectable categories in a RecyclerView. Each row gets a bold typeface picked from the
 * current app locale, the item's title, and either a grey background with a visible check icon
 * when selected or the content background with the icon gone. Rows are inflated through a view
 * binding held by the view holder, and each row's click handler is built from this adapter and the
 * row's position. The items list is public and mutable and is read directly by getItemCount and
 * binding, so whoever changes it must notify the adapter.
 */
package app.category;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.TypefaceLoader;
import app.core.AppConfig;
import app.gig.list.TagClickListener;
import app.model.SelectableItem;
import app.ui.layout.CategoryItemBinding;

import com.bravoria.client.R;


import java.util.ArrayList;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;


public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Backing list for the rows; its size is the item count and each bind reads its entry by
     * position.
     */
    public ArrayList<SelectableItem> items = new ArrayList<>();
    /**
     * Selection callback given at construction; CategoryFragment passes a CategorySelectListener.
     */
    public final OnCategorySelectedListener listener;

    /**
     * Holds the inflated row binding so binding a row reaches its title, container and check icon
     * without view lookups.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CategoryItemBinding binding;

        public CategoryViewHolder(CategoryItemBinding categoryItemBinding) {
            super(categoryItemBinding.getRoot());
            this.binding = categoryItemBinding;
        }
    }

    public interface OnCategorySelectedListener {
        /**
         * Receives a chosen category id and an item list; CategorySelectListener forwards both to
         * the sub-category screen.
         */
        void onItemSelected(int categoryId, ArrayList<SelectableItem> items);
    }

    public CategoryAdapter(OnCategorySelectedListener onCategorySelectedListener) {
        this.listener = onCategorySelectedListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        Typeface typeface;
        // The cast comes before the null check, so a holder of any other type fails here with
        // ClassCastException.
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
        // get throws IndexOutOfBoundsException if the list shrank without a notify, because the
        // position came from the last reported count.
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
        final SelectableItem selectableItem = (SelectableItem) obj;
        Intrinsics.checkNotNullParameter(selectableItem, "item");
        CategoryItemBinding categoryItemBinding = categoryViewHolder.binding;
        TextView textView = categoryItemBinding.titleView;
        String currentLocaleCode = AppConfig.INSTANCE.getCurrentLocaleCode();
        // Locale choice is a string switch: hash first, then equals. For "en", 'e' is 101 and 'n'
        // is 110, so the hash is 101*31+110 = 3241 and the middle branch is taken.
        int hashCode = currentLocaleCode.hashCode();
        if (hashCode != 3121) {
            if (hashCode != 3241) {
                // Turkish uses the same English bold font as English; a null font throws an
                // uninitialized-property exception rather than falling back.
                if (hashCode == 3710 && currentLocaleCode.equals("tr")) {
                    if (TypefaceLoader.englishBoldFont != null) {
                        typeface = TypefaceLoader.englishBoldFont;
                        if (typeface == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("englishBoldFont");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("englishBoldFont");
                        throw null;
                    }
                } else {
                    // Any locale code other than ar, en or tr throws here, so adding a language
                    // needs a branch in this chain.
                    throw new IllegalStateException(Intrinsics.stringPlus("TypefaceLoader.lightFont: Illegal locale ", currentLocaleCode).toString());
                }
            } else if (currentLocaleCode.equals("en")) {
                if (TypefaceLoader.englishBoldFont != null) {
                    typeface = TypefaceLoader.englishBoldFont;
                    if (typeface == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("englishBoldFont");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("englishBoldFont");
                    throw null;
                }
            } else {
                throw new IllegalStateException(Intrinsics.stringPlus("TypefaceLoader.lightFont: Illegal locale ", currentLocaleCode).toString());
            }
        } else if (currentLocaleCode.equals("ar")) {
            // Arabic rows use the Arabic bold font, which must be loaded before the first bind.
            if (TypefaceLoader.arabicBoldFont != null) {
                typeface = TypefaceLoader.arabicBoldFont;
                if (typeface == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("arabicBoldFont");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("arabicBoldFont");
                throw null;
            }
        } else {
            throw new IllegalStateException(Intrinsics.stringPlus("TypefaceLoader.lightFont: Illegal locale ", currentLocaleCode).toString());
        }
        textView.setTypeface(typeface);
        categoryItemBinding.titleView.setText(selectableItem.title);
        // Both branches set the background and the icon visibility, because views are recycled and
        // a row left untouched would keep the previous item's look.
        if (selectableItem.selected) {
            categoryViewHolder.binding.container.setBackgroundColor(ContextCompat.getColor(categoryViewHolder.itemView.getContext(), R.color.borderGrey));
            categoryViewHolder.binding.checkIcon.setVisibility(View.VISIBLE);
        } else {
            categoryViewHolder.binding.container.setBackgroundColor(ContextCompat.getColor(categoryViewHolder.itemView.getContext(), R.color.content_bg));
            categoryViewHolder.binding.checkIcon.setVisibility(View.GONE);
        }
        // The listener captures the position at bind time, so items that move need a notify to
        // rebind before clicks report the right row.
        categoryViewHolder.itemView.setOnClickListener(new TagClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent supplies layout params, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        CategoryItemBinding categoryItemBinding = CategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(categoryItemBinding);
    }
}
