package gig.detail;

import android.view.View;

import java.util.Objects;

public final class FavouriteClickListener extends nh.k_2 implements mh.l_2 {
    public final GigDetailFragment fragment;
    public FavouriteClickListener(GigDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    @Override
    public Object a(Object arg) {
        String paramName = "it";
        nh.j_2.d(((View)arg), paramName);
        Objects.requireNonNull(this.fragment);
        GigDetailFragment fragment = this.fragment;
        boolean favourite = fragment.isFavourite;
        // Requests the opposite of the current isFavourite; the field itself is not changed here.
        boolean newFavourite = !favourite;
        Long gigIdValue;
        String gigId = fragment.gigId;
        if(gigId == null) {
            gigIdValue = null;
        }
        else {
            // A non-numeric gigId throws NumberFormatException during the click, before anything
            // is launched. A null gigId sends null.
            gigIdValue = Long.parseLong(gigId);
        }

        mb.a_2.r(fragment.scope, null, 0,  new AddGigToFavouriteAction(gigIdValue, newFavourite, fragment, null), 3, null);
        return dh.k_2.a;
    }
}
