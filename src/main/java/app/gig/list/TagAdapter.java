/*
 * RecyclerView adapter for the selectable tag chips. Each row inflates a single text view, shows
 * the tag's name and is styled as selected or unselected from its is_clicked flag. A click reports
 * the tag's id through the callback. The selection handler sets those flags and then notifies the
 * adapter, while binding only reads them.
 */
package app.gig.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base.TypefaceLoader;
import app.core.AppConfig;
import app.model.TagsModel;
import app.ui.layout.RawTagsBinding;
import app.util.ParserHelpers;
import com.bravoria.client.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TagAdapter extends RecyclerView.Adapter {
    public final TagSelectCallback callback;
    /**
     * Starts empty, and callers may replace it. getItemCount reads its size directly, so the list
     * must not be set to null.
     */
    public ArrayList<TagsModel> tagModels;

    public interface TagSelectCallback {
        void onTagSelected(int i);
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public final RawTagsBinding binding;

        public TagViewHolder(RawTagsBinding rawTagsBinding) {
            super(rawTagsBinding.getRoot());
            this.binding = rawTagsBinding;
        }
    }

    @Override
    public int getItemCount() {
        return this.tagModels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot set to false, so the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_tags, viewGroup, false);
        int i2 = R.id.tagName;
        // The required text view is looked up by hand, and a layout without it fails at once with
        // the resource name in the exception.
        TextView textView = (TextView) ParserHelpers.findViewByIdInChildren(inflate, i2);
        if (textView != null) {
            return new TagViewHolder(new RawTagsBinding((ConstraintLayout) inflate, textView, 2));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Typeface typeface;
        TagViewHolder tagViewHolder = (TagViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(tagViewHolder, "holder");
        Object item = this.tagModels.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        TagsModel tagsModel = (TagsModel) item;
        Intrinsics.checkNotNullParameter(tagsModel, "tagsModel");
        TextView textView = tagViewHolder.binding.tagName;
        AppConfig appConfig = AppConfig.INSTANCE;
        // This light typeface is replaced below in both branches.
        textView.setTypeface(TypefaceLoader.getLightFont(appConfig.getCurrentLocaleCode()));
        textView.setText(tagsModel.name);
        // Selected tags get the filled background, white text and the light font; unselected tags
        // get a bordered background, black text and the medium font.
        if (tagsModel.is_clicked) {
            Context context = tagViewHolder.itemView.getContext();
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_selected_tag));
            textView.setTextColor(ContextCompat.getColor(tagViewHolder.itemView.getContext(), R.color.white));
            typeface = TypefaceLoader.getLightFont(appConfig.getCurrentLocaleCode());
        } else {
            Context context = tagViewHolder.itemView.getContext();
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_border));
            textView.setTextColor(ContextCompat.getColor(tagViewHolder.itemView.getContext(), R.color.black));
            typeface = TypefaceLoader.getMediumFont(appConfig.getCurrentLocaleCode());
        }
        textView.setTypeface(typeface);
        // A new listener is made on each bind and holds the position it was bound at, which
        // TagClickListener uses to look up the tag's id.
        tagViewHolder.itemView.setOnClickListener(new TagClickListener(this, i));
    }

    public TagAdapter(TagSelectCallback tagSelectCallback) {
        this.callback = tagSelectCallback;
        ArrayList<TagsModel> arrayList = new ArrayList<>();
        this.tagModels = arrayList;
    }
}
