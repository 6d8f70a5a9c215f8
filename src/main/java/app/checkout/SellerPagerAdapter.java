package app.checkout;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import app.gig.GigsFragment;
import app.media.MediaAdapter;
import app.media.MediaFragment;
import app.mivinix.MiviNixFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Pages of a seller profile. Viewed by someone else (types 2 and 3) it has three tabs: the
 * portfolio (the profile's media), the seller's gigs and the seller's reviews. Otherwise only the
 * portfolio is shown.
 */
public final class SellerPagerAdapter extends FragmentStateAdapter {
    public final int type;
    public final long profileId;
    public final ArrayList items;
    public final Function1<? super Long, Unit> onIdSelected;

    public SellerPagerAdapter(SellerProfileFragment fragment, int type, long profileId, ArrayList items,
            Function1<? super Long, Unit> onIdSelected) {
        super(fragment);
        this.type = type;
        this.profileId = profileId;
        this.items = items;
        this.onIdSelected = onIdSelected;
    }

    @Override
    public int getItemCount() {
        return (this.type == 2 || this.type == 3) ? 3 : 1;
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle arguments = new Bundle();
        arguments.putLong("seller_id", this.profileId);
        switch (position) {
            case 1: {
                GigsFragment gigsFragment = new GigsFragment();
                gigsFragment.setArguments(arguments);
                // A tapped gig goes to the profile's own callback, which opens the gig.
                gigsFragment.sellerCallback = this.onIdSelected;
                return gigsFragment;
            }
            case 2: {
                MiviNixFragment reviewsFragment = new MiviNixFragment();
                reviewsFragment.setArguments(arguments);
                return reviewsFragment;
            }
            default: {
                // The portfolio grid; a tapped item opens full screen.
                MediaFragment portfolioFragment = new MediaFragment();
                portfolioFragment.items = this.items;
                return portfolioFragment;
            }
        }
    }

    /**
     * The portfolio tab: the profile's media in a three-column grid.
     */
    public static final class PortfolioFragment extends Fragment {
        public final ArrayList items;

        public PortfolioFragment() {
            this(new ArrayList());
        }

        public PortfolioFragment(ArrayList items) {
            this.items = items;
        }

        @Override
        public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
            RecyclerView list = new RecyclerView(inflater.getContext());
            list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
            list.setAdapter(new MediaAdapter(this.items));
            return list;
        }
    }
}
