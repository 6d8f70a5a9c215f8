package app.gig.adapters;

import android.view.View;

import app.model2.PackagesModel;

import mh.l_2;
import app.collections.j_2;
import app.collections.k_2;

/**
 * Throttled click action for a package row. It records the selection, notifies the listener, then
 * refreshes every row.
 */
public final class PackageClickHandler extends k_2 implements l_2 {
    public final PackageAdapter adapter;
    public final PackageAdapter.PackageViewHolder holder;

    @Override
    public Object a( Object obj) {
        j_2.d((View) obj, "it");
        // The selection is stored before the refresh below, so rebinding draws the new row as
        // selected and the old one as unselected.
        this.adapter.selectedPosition = this.holder.f();
        PackageAdapter packageAdapter = this.adapter;
        PackageAdapter.OnPackageSelectedListener onPackageSelectedListener = packageAdapter.listener;
        // The selection index comes from holder.f(), while the item comes from holder.g().
        Object clickedItem = packageAdapter.items.get(this.holder.g());
        j_2.c(clickedItem, "list[position]");
        onPackageSelectedListener.onPackageSelected((PackagesModel) clickedItem);
        // notify the adapter's observers that the whole data set changed
        this.adapter.a.b();
        return dh.k_2.a;
    }

    public PackageClickHandler(PackageAdapter packageAdapter, PackageAdapter.PackageViewHolder packageViewHolder) {
        super(1);
        this.adapter = packageAdapter;
        this.holder = packageViewHolder;
    }
}
