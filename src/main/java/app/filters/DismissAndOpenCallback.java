/*
 * Click handler for a dialog button that closes the dialog, then puts a new client profile screen
 * into the main activity's content container.
 */
package app.filters;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.client.profile.ClientProfileFragment;
import app.ui2.ScreenHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissAndOpenCallback extends Lambda<Unit> implements Function1<View, Unit> {
    public final Dialog dialog;
    public final HomeFragment fragment;

    public DismissAndOpenCallback(Dialog dialog, HomeFragment fragment) {
        super(1);
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        // The dialog is closed before navigation starts, so it is already dismissed even if the
        // fragment replacement below throws.
        this.dialog.dismiss();
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        ClientProfileFragment profileFragment = new ClientProfileFragment();
        int id = this.fragment.getMainActivity().getBinding().flMainContent.getId();
        FragmentManager supportFragmentManager = this.fragment.getMainActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Places the profile fragment in the flMainContent container through the activity's
        // support fragment manager. It passes the same false flags, null tag and final argument
        // 100 as the other navigation handlers here.
        ScreenHelper.replaceFragmentWithDefaults(screenHelper, profileFragment, false, false, supportFragmentManager, id, false, null, 100);
        return Unit.INSTANCE;
    }
}
