/*
 * Renders AppTag rows from items with the same selectable look as the currency and language lists:
 * the background and outlined icon follow each tag's tagSelected flag. Taps go to an
 * ItemClickHandler built from this adapter and the tag, set as a plain click listener.
 * onCreateViewHolder inflates the tag row and fails with the id of the first missing view.
 */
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
import app.model2.AppTag;
import app.ui.layout.ListItemBinding;
import app.ui2.TextHelper;
import app.util.ParserHelpers;

import androidx.core.content.ContextCompat;
import com.bravoria.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TagAdapter extends RecyclerView.Adapter {
    public ArrayList<AppTag> items = new ArrayList<>();
    public Function1<? super Integer, Unit> onTagClick;

    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public final ListItemBinding binding;

        public TagViewHolder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder viewHolder = (TagViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Rows index items directly, and getItemCount returns its size, so positions map one to
        // one.
        AppTag appTag = (AppTag) items.get(position);
        Intrinsics.checkNotNullExpressionValue(appTag, "tagItems[position]");
        AppTag item = appTag;
        ListItemBinding binding = viewHolder.binding;
        ViewGroup root = binding.getRoot();
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        // tagSelected is a primitive boolean, so unlike the Boolean flags in the other adapters it
        // has no null case.
        int colorRes = item.tagSelected ? R.color.borderGrey : R.color.white;
        // Without current resources from RequestHeaders, the row is lavender whatever its state;
        // otherwise it is borderGrey when selected and white when not, themed on API 23 and up.
        Resources resources = RequestHeaders.getCurrentResources();
        Integer color;
        if (resources == null) {
            color = null;
        } else {
            Resources.Theme theme = context.getTheme();
            color = Build.VERSION.SDK_INT >= 23 ? resources.getColor(colorRes, theme) : resources.getColor(colorRes);
        }
        root.setBackgroundColor(color == null ? ContextCompat.getColor(context, R.color.lavender) : color.intValue());
        // A new handler per bind keeps a recycled row tied to the tag it now shows. It is set with
        // setOnClickListener directly, not setOnThrottledClickListener.
        root.setOnClickListener(new ItemClickHandler(this, item));
        TextHelper textHelper = TextHelper.INSTANCE;
        TextView tvRawJobTag = binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvRawJobTag, "tvRawJobTag");
        TextHelper.bindText(textHelper, tvRawJobTag, item.tagName, 0, null, false, false, 30);
        ImageView ivRawJobTag = binding.ivIcon;
        // The outline is applied only to selected tags. The icon is VISIBLE (0) for those and GONE
        // (8) for the rest.
        boolean isSelected = item.tagSelected;
        if (isSelected) {
            Intrinsics.checkNotNullExpressionValue(ivRawJobTag, "");
            TextHelper.applyOutline(textHelper, ivRawJobTag, AppConfig.INSTANCE.getVopCircle(), 0, false, 6);
        }
        ivRawJobTag.setVisibility(isSelected ? 0 : 8);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tag, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // i follows the lookups iv_raw_job_tag, tv_raw_job_tag and v_divider_raw_job_tag, so the
        // exception names the first one not found.
        int i = R.id.iv_raw_job_tag;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ParserHelpers.findViewByIdInChildren(inflate, R.id.iv_raw_job_tag);
        if (appCompatImageView != null) {
            i = R.id.tv_raw_job_tag;
            TextView textView = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_raw_job_tag);
            if (textView != null) {
                i = R.id.v_divider_raw_job_tag;
                View findViewByIdInChildren = ParserHelpers.findViewByIdInChildren(inflate, R.id.v_divider_raw_job_tag);
                if (findViewByIdInChildren != null) {
                    ListItemBinding binding = new ListItemBinding(constraintLayout, constraintLayout, appCompatImageView, textView, findViewByIdInChildren, 2);
                    return new TagViewHolder(binding);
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
