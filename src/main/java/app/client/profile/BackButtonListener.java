package app.client.profile;

import android.view.View;

import androidx.activity.ComponentActivity;

import mh.l_2;
import app.collections.j_2;
import app.collections.k_2;

/**
 * Click handler that passes the click to the activity's back handling. It does nothing when r()
 * returns null.
 */
public final class BackButtonListener extends k_2 implements l_2 {
    public final ClientProfileFragment fragment;

    public BackButtonListener(ClientProfileFragment clientProfileFragment) {
        super(1);
        this.fragment = clientProfileFragment;
    }

    @Override
    public Object a(Object o1) {
        j_2.d((View) o1, "it");
        ComponentActivity activity = this.fragment.r();
        if (activity != null) {
            activity.onBackPressed();
        }
        return dh.k_2.a;
    }
}
