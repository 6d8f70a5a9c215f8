package app.client.profile;

import android.view.View;

import app.changepassword2.ChangePasswordSheet;
import mh.l_2;
import app.collections.j_2;
import app.collections.k_2;

/**
 * Click handler that shows a ChangePasswordSheet under its tag, using the fragment's t() manager.
 */
public final class ImagePickerClickListener extends k_2 implements l_2 {
    public final ClientProfileFragment fragment;

    public ImagePickerClickListener(ClientProfileFragment clientProfileFragment) {
        super(1);
        this.fragment = clientProfileFragment;
    }

    @Override
    public Object a(Object o1) {
        j_2.d((View) o1, "it");
        new ChangePasswordSheet().N0(this.fragment.t(), ChangePasswordSheet.tag);
        return dh.k_2.a;
    }
}
