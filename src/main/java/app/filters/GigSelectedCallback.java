package app.filters;

import app.model3.Gig;

/**
 * Launches a save toggle for the clicked gig in the fragment scope.
 */
public final class GigSelectedCallback extends nh.k_2 implements mh.l_2 {
    public final HomeFragment fragment;

    public GigSelectedCallback(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object a(Object value) {
        Gig gig = (Gig) value;
        nh.j_2.d(gig, "it");
        boolean addToFavourites = false;
        Boolean bool = gig.saved;
        // Requests adding when saved is null or FALSE. Requests removal only when it is TRUE.
        if (bool == null || !nh.j_2.a(bool, Boolean.TRUE)) {
            addToFavourites = true;
        }
        HomeFragment homeFragment = this.fragment;
        mb.a_2.r(homeFragment.scope, null, 0, new AddGigToFavouriteCoroutine(gig.id, addToFavourites, homeFragment, null), 3, null);
        return dh.k_2.a;
    }
}
