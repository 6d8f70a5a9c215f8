/*
 * Shows a list of Media as banner cards. onCreateViewHolder inflates the card layout and checks
 * that both required child views exist. Each holder gets one throttled click handler when it is
 * created; at click time that handler reads the item at the holder's current position, passes it
 * to the listener and asks for a full rebind. onBindViewHolder checks the mime type to choose
 * between the video thumbnail, with a play icon, and the image file itself. The items list is
 * shared between binding and the click handler.
 */
package app.gig.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.Media;
import app.ui2.ImageLoader;
import app.ui2.ViewClickExtensionsKt;
import app.widgets.BannerItemBinding;

import com.bravoria.client.R;


import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;



public final class BannerAdapter extends RecyclerView.Adapter {
    /**
     * Both onBindViewHolder and the click handler index straight into this list, so positions
     * refer to its current contents.
     */
    public ArrayList<Media> items;
    public final OnBannerClickListener listener;

    public interface OnBannerClickListener {
        void onBannerClick(Media media);
    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final BannerItemBinding binding;

        public BannerViewHolder( BannerItemBinding bannerItemBinding) {
            super((CardView) bannerItemBinding.root);
            this.binding = bannerItemBinding;
            CardView cardView = (CardView) bannerItemBinding.root;
            Intrinsics.checkNotNullExpressionValue(cardView, "binding.root");
            // The click listener is attached once per holder, not on every bind, so it must not
            // rely on any item captured here.
            ViewClickExtensionsKt.setOnThrottledClickListener(cardView, new BannerClickHandler(BannerAdapter.this, this));
        }
    }

    public BannerAdapter( ArrayList<Media> arrayList, OnBannerClickListener onBannerClickListener) {
        this.items = arrayList;
        this.listener = onBannerClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BannerViewHolder holder = (BannerViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        Media media = (Media) obj;
        Intrinsics.checkNotNullParameter(media, "item");
        BannerItemBinding bannerItemBinding = holder.binding;
        String mimeType = media.mimeType;
        // A Media whose mimeType is null makes this check throw, so every banner item needs a mime
        // type.
        Intrinsics.checkNotNull(mimeType);
        // The substring match is case-sensitive and is checked before "image". For example,
        // "video/mp4" takes this branch and loads thumbnailPath, not filePath.
        if (StringsKt.contains((CharSequence) mimeType, (CharSequence) "video", false)) {
            ((AppCompatImageView) bannerItemBinding.playIcon).setVisibility(0);
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            AppCompatImageView bannerImage = (AppCompatImageView) bannerItemBinding.bannerImage;
            Intrinsics.checkNotNullExpressionValue(bannerImage, "ivBannerItem");
            ImageLoader.loadImage$default(imageLoader, bannerImage, media.thumbnailPath, null, false, R.drawable.client_placeholder, null, null, null, 118);
            return;
        }
        String currentMimeType = media.mimeType;
        Intrinsics.checkNotNull(currentMimeType);
        // When the type contains neither "video" nor "image", the bind changes no view, so a
        // recycled holder keeps its previous picture and play-icon state.
        if (StringsKt.contains((CharSequence) currentMimeType, (CharSequence) "image", false)) {
            ((AppCompatImageView) bannerItemBinding.playIcon).setVisibility(8);
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            AppCompatImageView bannerImage = (AppCompatImageView) bannerItemBinding.bannerImage;
            Intrinsics.checkNotNullExpressionValue(bannerImage, "ivBannerItem");
            ImageLoader.loadImage$default(imageLoader, bannerImage, media.filePath, null, false, R.drawable.client_placeholder, null, null, null, 118);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public BannerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gig_detail_banner, viewGroup, false);
        CardView cardView = (CardView) inflate;
        // missingId follows which lookup is under way, so the exception below names the first
        // required view that is absent.
        int missingId = R.id.ivBannerItem;
        AppCompatImageView bannerImage = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivBannerItem);
        if (bannerImage != null) {
            missingId = R.id.ivPlay;
            AppCompatImageView playIcon = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivPlay);
            if (playIcon != null) {
                // The card serves both as the binding's root and as its own card field.
                return new BannerViewHolder(new BannerItemBinding(cardView, cardView, bannerImage, playIcon));
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
