/*
 * Handles a throttled click on a package row. It records the row as the selection, passes the
 * row's item to the adapter's listener, then calls notifyDataSetChanged so every row rebinds and
 * the highlight moves. selectedPosition must be written before that notify, because each rebind
 * compares its row against it.
 */
package app.gig.adapters;

import android.view.View;

import app.model2.PackagesModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class PackageClickHandler extends Lambda implements Function1 {
    public final PackageAdapter adapter;
    public final PackageAdapter.PackageViewHolder holder;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // For example, clicking the third row sets 2 here. After the rebind only that row shows
        // the indicator and the 18sp amount.
        this.adapter.selectedPosition = this.holder.getAbsoluteAdapterPosition();
        PackageAdapter packageAdapter = this.adapter;
        PackageAdapter.OnPackageSelectedListener onPackageSelectedListener = packageAdapter.listener;
        // The selection index comes from holder.getAbsoluteAdapterPosition(), while the item comes from holder.getAdapterPosition().
        Object clickedItem = packageAdapter.items.get(this.holder.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(clickedItem, "list[position]");
        // The listener runs before the rebind is requested, so it is called while the old
        // highlight is still on screen.
        onPackageSelectedListener.onPackageSelected((PackagesModel) clickedItem);
        // notify the adapter's observers that the whole data set changed
        this.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public PackageClickHandler(PackageAdapter packageAdapter, PackageAdapter.PackageViewHolder packageViewHolder) {
        // super(1) gives the Lambda an arity of one argument, the clicked View.
        super(1);
        this.adapter = packageAdapter;
        this.holder = packageViewHolder;
    }
}
