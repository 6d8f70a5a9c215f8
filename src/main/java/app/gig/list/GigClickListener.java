/*
 * Click handler for one gig row, made in two flavours by the adapter. The (adapter, gig)
 * constructor sets kind 0, which reports a rating tap with the gig's id. The (gig, adapter)
 * constructor sets kind 1, which logs the id and asks the adapter's listener to flip the gig's
 * saved state. Only the order of the arguments chooses the behaviour.
 */
package app.gig.list;

import android.util.Log;
import android.view.View;

import app.model3.Gig;
import kotlin.jvm.internal.Intrinsics;

public final class GigClickListener implements View.OnClickListener {
    public final int kind;
    public final Gig gig;
    public final GigListAdapter owner;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                GigListAdapter owner = this.owner;
                Gig gig = this.gig;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(gig, "$gig");
                owner.listener.onRatingClicked(gig.id);
                return;
            }
            default: {
                Gig gig = this.gig;
                GigListAdapter owner = this.owner;
                Intrinsics.checkNotNullParameter(gig, "$gig");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Log.e("bind: ", String.valueOf(gig.id));
                // Toggles the saved state: a saved gig is unsaved and vice versa.
                if (Intrinsics.areEqual(gig.saved, Boolean.TRUE)) {
                    // A null saved flag is not TRUE, so an unknown state counts as unsaved and the
                    // request is to save.
                    owner.listener.onSaveToggled(gig.id, false);
                } else {
                    owner.listener.onSaveToggled(gig.id, true);
                }
                return;
            }
        }
    }

    public GigClickListener(Gig gig, GigListAdapter owner) {
        this.kind = 1;
        this.gig = gig;
        this.owner = owner;
    }

    public GigClickListener(GigListAdapter owner, Gig gig) {
        this.kind = 0;
        this.owner = owner;
        this.gig = gig;
    }
}
