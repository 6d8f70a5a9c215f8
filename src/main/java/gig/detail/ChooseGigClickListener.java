/*
 * Opens the time-slot screen from the gig detail by copying the fragment's current state onto a
 * new DrateVioFragment and swapping it into the main activity's content frame. invoke sets the
 * banners, gigDetail and gigInfo on the new instance before the replace call, so the screen has
 * them when it is created. It also resets the static gigId and pendingGigKey, which every
 * DrateVioFragment shares. The container is the activity's flMainContent frame.
 */
package gig.detail;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.dratevio.DrateVioFragment;
import app.ui2.ScreenHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the time-slot screen for the shown gig and the package picked, with the gig's time slots.
 * No slot is chosen yet, so the shared slot values start empty.
 */
public final class ChooseGigClickListener extends Lambda implements Function1 {
    public final GigDetailFragment fragment;
    public ChooseGigClickListener(GigDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    @Override
    public Object invoke(Object arg) {
        Intrinsics.checkNotNullParameter(((View) arg), "it");
        GigDetailFragment fragment = this.fragment;
        DrateVioFragment drateVioFragment = new DrateVioFragment();
        // gigInfo is whatever package PackageSelectionListener last stored on the fragment.
        drateVioFragment.gigs = fragment.banners;
        drateVioFragment.bookingParams = fragment.gigDetail;
        drateVioFragment.selectedPackage = fragment.gigInfo;
        DrateVioFragment.gigId = 0L;
        DrateVioFragment.pendingGigKey = null;
        int id = fragment.getMainActivity().getBinding().flMainContent.getId();
        FragmentManager supportFragmentManager = fragment.getMainActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        ScreenHelper.replaceFragmentWithDefaults(ScreenHelper.INSTANCE, drateVioFragment, false, false, supportFragmentManager, id, false, "DrateVioFragment", 36);
        return Unit.INSTANCE;
    }
}
