package app.home;

import android.view.View;

import app.model3.Gig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click action that passes a featured item to the adapter's item click listener.
 */
public final class FeaturedClickAction extends Lambda<Unit> implements Function1<View, Unit> {

	public final FeaturedAdapter adapter;

	public final Gig item;

	/**
	 * Creates a click action for the given item
	 * @param adapter adapter holding the listener
	 * @param item clicked item
	 */
	public FeaturedClickAction(FeaturedAdapter adapter, Gig item) {
		super(1);
		this.adapter = adapter;
		this.item = item;
	}

	/** {@inheritDoc} */
	@Override
	public Unit invoke(View view) {
		// The listener is read when the click happens, not when this action is built, so a
		// listener set after binding still gets the click. A null listener makes the click do
		// nothing.
		Function1<? super Gig, Unit> listener = adapter.onItemClickListener;
		if (listener != null) {
			listener.invoke(item);
		}
		return Unit.INSTANCE;
	}
}
