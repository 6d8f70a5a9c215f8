package app.widgets;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

/**
 * One gig detail banner (item_gig_detail_banner): the card, the image and the play icon shown for
 * videos.
 */
public final class BannerItemBinding {
    public final Object root;
    public final Object card;
    public final Object bannerImage;
    public final Object playIcon;

    public BannerItemBinding(CardView root, CardView card, AppCompatImageView bannerImage, AppCompatImageView playIcon) {
        this.root = root;
        this.card = card;
        this.bannerImage = bannerImage;
        this.playIcon = playIcon;
    }

    public CardView getRoot() {
        return (CardView) this.root;
    }
}
