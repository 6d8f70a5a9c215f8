package app.country;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bravoria.client.R;

import java.util.ArrayList;

import app.model2.AppTag;
import app.ui.list.ItemClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tag chips of the post-job sheet. The entry with id 0 is the "Add" chip, which opens the tag
 * picker through onAddTag; every other chip shows its name and a remove icon that reports its
 * position to onRemoveTag. A tap on a chip reports its position to onTagClick.
 */
public final class AppTagAdapter extends RecyclerView.Adapter<AppTagAdapter.AppTagViewHolder> {
    public ArrayList<AppTag> tags = new ArrayList<>();
    public Function1<? super Integer, Unit> onRemoveTag;
    public Function0<Unit> onAddTag;
    public Function1<? super Integer, Unit> onTagClick;

    public static final class AppTagViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvAppTag;
        public final ImageView ivAppTagRemove;

        public AppTagViewHolder(View itemView, TextView tvAppTag, ImageView ivAppTagRemove) {
            super(itemView);
            this.tvAppTag = tvAppTag;
            this.ivAppTagRemove = ivAppTagRemove;
        }
    }

    /**
     * The tag list under the name the shared item click handler reads.
     */
    public final ArrayList<AppTag> getItems() {
        return this.tags;
    }

    @Override
    public int getItemCount() {
        return this.tags.size();
    }

    @Override
    public AppTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_app_tag, parent, false);
        int id = R.id.tv_app_tag;
        TextView tvAppTag = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvAppTag != null) {
            id = R.id.iv_app_tag_remove;
            ImageView ivAppTagRemove = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivAppTagRemove != null) {
                return new AppTagViewHolder(view, tvAppTag, ivAppTagRemove);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(AppTagViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppTag appTag = this.tags.get(position);
        holder.tvAppTag.setText(appTag.tagName);
        Integer tagId = appTag.tagId;
        if (tagId != null && tagId.intValue() == 0) {
            // The "Add" chip has no remove icon; a tap opens the picker.
            holder.ivAppTagRemove.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (this.onAddTag != null) {
                    this.onAddTag.invoke();
                }
            });
        } else {
            holder.ivAppTagRemove.setVisibility(View.VISIBLE);
            holder.ivAppTagRemove.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && this.onRemoveTag != null) {
                    this.onRemoveTag.invoke(adapterPosition);
                }
            });
            holder.itemView.setOnClickListener(new ItemClickHandler(this, appTag));
        }
    }
}
