/*
 * RecyclerView adapter for job posts, backed by the mutable items list. onCreateViewHolder
 * inflates a card layout and checks that every required child exists. The holder then sets the
 * currency font for the current locale. onBindViewHolder fills title, currency, amount, deadline
 * and a tag subtitle. It also attaches fresh row and option-menu listeners, which update
 * selectedPosition before calling OnItemActionListener.
 */
package ui.jobposts;

import app.base.TypefaceLoader;
import app.core.AppConfig;
import app.model.Currency;
import app.model.JobsListModel;
import app.model.TagsModel;
import app.ui2.TextHelper;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bravoria.client.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class JobPostsAdapter extends RecyclerView.Adapter<JobPostsAdapter.JobPostViewHolder> {
    public boolean enabled;
    /**
     * Written by ItemClickListener and OptionMenuClickListener just before they call the listener.
     */
    public int selectedPosition;
    public final OnItemActionListener listener;
    /**
     * Starts empty; getItemCount and onBindViewHolder both index into it, so they must see the
     * same contents.
     */
    public ArrayList<JobsListModel> items;

    @Override
    public void onBindViewHolder(JobPostViewHolder holder, int position) {
        JobsListModel item = items.get(position);
        JobPostItemBinding binding = holder.binding;
        TextHelper textHelper = TextHelper.INSTANCE;
        TextView tvTitle = (TextView) binding.tvTitle;
        TextHelper.bindText(textHelper, tvTitle, item.title, 4, null, false, false, 28);
        TextView tvCurrency = (TextView) binding.tvCurrency;
        Currency currency = item.currency;
        // A missing currency, or one without a symbol, shows as an empty string.
        TextHelper.bindText(textHelper, tvCurrency, currency == null || currency.symbol == null ? "" : currency.symbol, 4, null, false, false, 28);
        TextView tvAmount = (TextView) binding.tvAmount;
        TextHelper.bindText(textHelper, tvAmount, String.valueOf(item.amount), 4, null, false, false, 28);
        TextView tvItemTime = (TextView) binding.tvItemTime;
        // Time and unit are joined by one space; for example, deadlineTime 3 and deadlineUnit
        // "days" give "3 days".
        TextHelper.bindText(textHelper, tvItemTime, item.deadlineTime + " " + item.deadlineUnit, 0, null, false, false, 30);

        ((ImageView) binding.btnOptionMenu).setOnClickListener(new OptionMenuClickListener(this, position, holder, item));
        // A new listener is created on each bind, so the position and item it carries always match
        // the latest bind.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, item));
        TextView tvSubTitle = (TextView) binding.tvSubTitle;
        List<TagsModel> tags = item.tags;
        // Throws NullPointerException when tags is null, so every item must carry a tags list,
        // even an empty one.
        Intrinsics.checkNotNull(tags);
        // Joins tag names with " | ", with no prefix or suffix. The limit of -1 means no
        // truncation, so "..." is never added. For example, tags "Design" and "Web" give "Design |
        // Web", and an empty list gives "".
        TextHelper.bindText(textHelper, tvSubTitle, CollectionsKt.joinToString(tags, " | ", "", "", -1, "...", SubTitleMapper.instance), 0, null, false, false, 30);
    }

    @Override
    public JobPostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_job_post_item, parent, false);
        // id always holds the view being looked up, so the exception below names the first missing
        // child.
        int id = R.id.btn_option_menu;
        ImageView btnOptionMenu = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_option_menu);
        if (btnOptionMenu != null) {
            id = R.id.tv_amount;
            TextView tvAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_amount);
            if (tvAmount != null) {
                id = R.id.tv_currency;
                TextView tvCurrency = (TextView) ViewBindings.findChildViewById(view, R.id.tv_currency);
                if (tvCurrency != null) {
                    id = R.id.tv_item_time;
                    TextView tvItemTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_time);
                    if (tvItemTime != null) {
                        id = R.id.tv_sub_title;
                        TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sub_title);
                        if (tvSubTitle != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (tvTitle != null) {
                                // The layout root must be a CardView, or this cast throws.
                                JobPostItemBinding binding = new JobPostItemBinding((CardView) view, btnOptionMenu, tvAmount, tvCurrency, tvItemTime, tvSubTitle, tvTitle);
                                return new JobPostViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public JobPostsAdapter(OnItemActionListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    public interface OnItemActionListener {
        void onOptionMenuClicked(View anchorView, JobsListModel job);

        void onItemClicked(JobsListModel job);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class JobPostViewHolder extends RecyclerView.ViewHolder {
        public final JobPostItemBinding binding;

        public JobPostViewHolder(JobPostItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            TextView tvCurrency = (TextView) binding.tvCurrency;
            String localeCode = AppConfig.INSTANCE.getCurrentLocaleCode();
            Typeface typeface;
            // The font is picked once, when the holder is created. "en" and "tr" use the English
            // bold font and "ar" the Arabic one. An unloaded font throws, any other locale throws
            // IllegalStateException, and a null code throws NullPointerException from the string
            // switch.
            switch (localeCode) {
                case "en":
                case "tr":
                    typeface = TypefaceLoader.englishBoldFont;
                    if (typeface == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("englishBoldFont");
                        throw null;
                    }
                    tvCurrency.setTypeface(typeface);
                    return;
                case "ar":
                    typeface = TypefaceLoader.arabicBoldFont;
                    if (typeface == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("arabicBoldFont");
                        throw null;
                    }
                    tvCurrency.setTypeface(typeface);
                    return;
                default:
                    throw new IllegalStateException("TypefaceLoader.lightFont: Illegal locale " + localeCode);
            }
        }
    }
}
