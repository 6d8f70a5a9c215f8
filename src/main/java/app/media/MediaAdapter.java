/*
 * Feeds a list of Media into a RecyclerView, one portfolio tile per item. Each tile shows the
 * item's thumbnail, mirrors its layout for Arabic, marks videos with a camera icon, and hands
 * clicks to itemClickListener through an ItemClickLambda built for that item. The list is held by
 * reference, so its size and contents are read afresh on every count and bind call.
 */
package app.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.core.AppConfig;
import app.databinding.PortfolioItemLayoutBinding;
import app.model2.Media;
import app.ui2.ImageLoader;
import app.ui2.ViewClickExtensionsKt;

import com.bravoria.client.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {

    /**
     * Backing list read directly by getItemCount and onBindViewHolder; changes to it reach the
     * screen only once the RecyclerView rebinds.
     */
    public final ArrayList<Media> items;

    /**
     * Receives the clicked view and its Media; may stay null, in which case clicks do nothing.
     */
    public Function2<? super View, ? super Media, Unit> itemClickListener;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final PortfolioItemLayoutBinding binding;

        public ViewHolder(PortfolioItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public MediaAdapter(ArrayList<Media> arrayList) {
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.portfolio_item_layout, viewGroup, false);
        // missingId tracks which child lookup is in progress, so the exception names the absent
        // view; for example, a layout with iv_thumbnail but no iv_video_cam reports iv_video_cam.
        int missingId = R.id.iv_thumbnail;
        AppCompatImageView ivThumbnail = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_thumbnail);
        if (ivThumbnail != null) {
            missingId = R.id.iv_video_cam;
            AppCompatImageView ivVideoCam = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_video_cam);
            if (ivVideoCam != null) {
                return new ViewHolder(new PortfolioItemLayoutBinding((ConstraintLayout) view, ivThumbnail, ivVideoCam));
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Media media = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(media, "items[position]");
        Intrinsics.checkNotNullParameter(media, "item");
        PortfolioItemLayoutBinding binding = viewHolder.binding;
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // Right-to-left layout for Arabic.
        root.setLayoutDirection(Intrinsics.areEqual((String) AppConfig.localeLiveData.getValue(), "ar") ? 1 : 0);
        AppCompatImageView ivThumbnail = (AppCompatImageView) binding.ivThumbnail;
        Intrinsics.checkNotNullExpressionValue(ivThumbnail, "");
        // Each bind builds a new ItemClickLambda that captures the item bound here, so the click
        // reports the Media shown at this position.
        ViewClickExtensionsKt.setOnThrottledClickListener(ivThumbnail, new ItemClickLambda(this, media));
        ImageLoader.loadImage$default(ImageLoader.INSTANCE, ivThumbnail, media.thumbnailPath, 25, false, R.color.black_quarter, null, null, null, 116);
        AppCompatImageView ivVideoCam = (AppCompatImageView) binding.ivVideoCam;
        Intrinsics.checkNotNullExpressionValue(ivVideoCam, "ivVideoCam");
        String mimeType = media.mimeType;
        Boolean isVideo = null;
        // The camera icon shows only for MIME types starting with lowercase "video": "video/mp4"
        // makes it visible, while "image/jpeg" or "Video/mp4" hides it.
        if (mimeType != null) {
            isVideo = Boolean.valueOf(StringsKt.startsWith(mimeType, "video", false));
        }
        Intrinsics.checkNotNull(isVideo);
        ivVideoCam.setVisibility(isVideo.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
