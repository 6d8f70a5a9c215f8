/*
 * Callback handed to the country picker. On each pick it updates both the sheet's profileData and
 * the country TextView, so the stored country and the name on screen match.
 */
package app.profile.details;

import android.widget.TextView;

import app.model.Country;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Stores the picked country on the sheet and shows its name. */
public final class ProfileLoadedCallback extends Lambda implements Function1 {
    public final ChangePersonalDetailsSheet fragment;
    public final TextView textView;

    public ProfileLoadedCallback(ChangePersonalDetailsSheet changePersonalDetailsSheet, TextView textView2) {
        super(1);
        this.fragment = changePersonalDetailsSheet;
        this.textView = textView2;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a Country throws ClassCastException, and a null one fails the
        // check below.
        Country it = (Country) o;
        Intrinsics.checkNotNullParameter(it, "it");
        this.fragment.profileData = it;
        this.textView.setText(it.name);
        return kotlin.Unit.INSTANCE;
    }
}
