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

import app.util.i_2;

import java.util.ArrayList;

import app.collections.j_2;

import vh.k_2;

/**
 * Shows gig media as banners. Videos show their thumbnail with a play icon; images show the file
 * itself.
 */
public final class BannerAdapter extends RecyclerView.e_2 {
    public ArrayList<Media> items;
    public final OnBannerClickListener listener;

    public interface OnBannerClickListener {
        void onBannerClick(Media media);
    }

    public final class BannerViewHolder extends RecyclerView.b0_2 {
        public final BannerItemBinding binding;

        public BannerViewHolder( BannerItemBinding bannerItemBinding) {
            super((CardView) bannerItemBinding.root);
            this.binding = bannerItemBinding;
            CardView cardView = (CardView) bannerItemBinding.root;
            j_2.c(cardView, "binding.root");
            // The click handler is attached once per holder, not on every bind, so it looks up the
            // clicked item when the click happens.
            ViewClickExtensionsKt.setOnThrottledClickListener(cardView, new BannerClickHandler(BannerAdapter.this, this));
        }
    }

    public BannerAdapter( ArrayList<Media> arrayList, OnBannerClickListener onBannerClickListener) {
        this.items = arrayList;
        this.listener = onBannerClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public int c() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public void j(RecyclerView.b0_2 viewHolder, int position) {
        BannerViewHolder holder = (BannerViewHolder) viewHolder;
        j_2.d(holder, "holder");
        Object obj = this.items.get(position);
        j_2.c(obj, "list[position]");
        Media media = (Media) obj;
        j_2.d(media, "item");
        BannerItemBinding bannerItemBinding = holder.binding;
        String mimeType = media.mimeType;
        j_2.b(mimeType);
        // The video check comes first, so a type matching both "video" and "image" is treated as
        // video.
        if (k_2.x(mimeType, "video", false, 2)) {
            ((AppCompatImageView) bannerItemBinding.playIcon).setVisibility(0);
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            AppCompatImageView bannerImage = (AppCompatImageView) bannerItemBinding.bannerImage;
            j_2.c(bannerImage, "ivBannerItem");
            // A video loads its thumbnail path, not its file path.
            ImageLoader.loadImage$default(imageLoader, bannerImage, media.thumbnailPath, null, false, R.drawable.client_placeholder, null, null, null, 118);
            return;
        }
        String currentMimeType = media.mimeType;
        j_2.b(currentMimeType);
        // A type matching neither check leaves the play icon and the image as the recycled view
        // last had them.
        if (k_2.x(currentMimeType, "image", false, 2)) {
            ((AppCompatImageView) bannerItemBinding.playIcon).setVisibility(8);
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            AppCompatImageView bannerImage = (AppCompatImageView) bannerItemBinding.bannerImage;
            j_2.c(bannerImage, "ivBannerItem");
            ImageLoader.loadImage$default(imageLoader, bannerImage, media.filePath, null, false, R.drawable.client_placeholder, null, null, null, 118);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public BannerViewHolder k(ViewGroup viewGroup, int viewType) {
        j_2.d(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gig_detail_banner, viewGroup, false);
        CardView cardView = (CardView) inflate;
        int missingId = R.id.ivBannerItem;
        AppCompatImageView bannerImage = (AppCompatImageView) i_2.d(inflate, R.id.ivBannerItem);
        if (bannerImage != null) {
            missingId = R.id.ivPlay;
            AppCompatImageView playIcon = (AppCompatImageView) i_2.d(inflate, R.id.ivPlay);
            if (playIcon != null) {
                return new BannerViewHolder(new BannerItemBinding(cardView, cardView, bannerImage, playIcon));
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
