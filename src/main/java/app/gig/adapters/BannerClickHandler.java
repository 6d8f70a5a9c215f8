package app.gig.adapters;

import android.view.View;

import app.model2.Media;

import mh.l_2;
import app.collections.j_2;
import app.collections.k_2;

/**
 * Throttled click action for a banner. It passes the clicked media to the adapter's listener and
 * then refreshes the whole list.
 */
public final class BannerClickHandler extends k_2 implements l_2 {
    public final BannerAdapter adapter;
    public final BannerAdapter.BannerViewHolder holder;

    @Override
    public Object a( Object obj) {
        j_2.d((View) obj, "it");
        BannerAdapter bannerAdapter = this.adapter;
        BannerAdapter.OnBannerClickListener onBannerClickListener = bannerAdapter.listener;
        // The item is read at click time through holder.g(), so the handler needs no item
        // reference captured at bind time.
        Object clickedItem = bannerAdapter.items.get(this.holder.g());
        j_2.c(clickedItem, "list[position]");
        onBannerClickListener.onBannerClick((Media) clickedItem);
        // notify the adapter's observers that the whole data set changed
        this.adapter.a.b();
        return dh.k_2.a;
    }

    public BannerClickHandler(BannerAdapter bannerAdapter, BannerAdapter.BannerViewHolder bannerViewHolder) {
        super(1);
        this.adapter = bannerAdapter;
        this.holder = bannerViewHolder;
    }
}
