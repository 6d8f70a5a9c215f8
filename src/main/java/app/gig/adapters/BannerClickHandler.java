package app.gig.adapters;

import android.view.View;

import app.model2.Media;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


/**
 * Throttled click action for a banner. It passes the clicked media to the adapter's listener and
 * then refreshes the whole list.
 */
public final class BannerClickHandler extends Lambda implements Function1 {
    public final BannerAdapter adapter;
    public final BannerAdapter.BannerViewHolder holder;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        BannerAdapter bannerAdapter = this.adapter;
        BannerAdapter.OnBannerClickListener onBannerClickListener = bannerAdapter.listener;
        // The item is read at click time through holder.getAdapterPosition(), so the handler needs no item
        // reference captured at bind time.
        Object clickedItem = bannerAdapter.items.get(this.holder.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(clickedItem, "list[position]");
        onBannerClickListener.onBannerClick((Media) clickedItem);
        // notify the adapter's observers that the whole data set changed
        this.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public BannerClickHandler(BannerAdapter bannerAdapter, BannerAdapter.BannerViewHolder bannerViewHolder) {
        super(1);
        this.adapter = bannerAdapter;
        this.holder = bannerViewHolder;
    }
}
