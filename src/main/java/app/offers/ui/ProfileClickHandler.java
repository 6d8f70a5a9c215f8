/*
 * Holds an adapter and one proposal as a one-argument Kotlin function. A throttled click on the
 * seller's picture then sends that proposal to the adapter's listener through onProfileClick.
 */
package app.offers.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.ProposalsModel;

public final class ProfileClickHandler extends Lambda implements Function1 {
    public final OfferAdapter adapter;
    public final ProposalsModel item;

    public ProfileClickHandler(OfferAdapter offerAdapter, ProposalsModel proposalsModel) {
        super(1);
        this.adapter = offerAdapter;
        this.item = proposalsModel;
    }

    @Override
    public Object invoke(Object p1) {
        // Function1 hands over an untyped argument. It is cast to View, and Unit is returned.
        invoke((View) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        this.adapter.listener.onProfileClick(this.item);
    }
}
