/*
 * A one-argument click callback that checks the clicked view is non-null and then triggers the
 * hosting activity's back handling, reaching the activity through the owning state holder's
 * fragment.
 */
package app.gig.list;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackPressLambda extends Lambda implements Function1 {
    public final StateHolder owner;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        StateHolder holder = this.owner;
        holder.fragment.getParentActivity().onBackPressed();
        return Unit.INSTANCE;
    }

    public BackPressLambda(StateHolder owner) {
        super(1);
        this.owner = owner;
    }
}
