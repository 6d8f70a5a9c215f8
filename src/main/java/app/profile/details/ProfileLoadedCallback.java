package app.profile.details;

import android.widget.TextView;

import app.model.Country;

import mh.l_2;

import app.collections.j_2;
import app.collections.k_2;

/** Stores the picked country on the sheet and shows its name. */
public final class ProfileLoadedCallback extends k_2 implements l_2 {
    public final ChangePersonalDetailsSheet fragment;
    public final TextView textView;

    public ProfileLoadedCallback(ChangePersonalDetailsSheet changePersonalDetailsSheet, TextView textView2) {
        super(1);
        this.fragment = changePersonalDetailsSheet;
        this.textView = textView2;
    }

    /**
     * Stores the country before showing its name, so profileData and the text view both reflect
     * the latest pick.
     */
    @Override
    public Object a(Object o) {
        Country it = (Country) o;
        j_2.d(it, "it");
        this.fragment.profileData = it;
        this.textView.setText(it.name);
        return dh.k_2.a;
    }
}
