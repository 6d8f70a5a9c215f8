package app.client.profile;

import android.content.Intent;
import android.view.View;

import mh.l_2;
import app.collections.j_2;
import app.collections.k_2;

/**
 * Click handler for choosing a profile image. It starts PickImageTask on the fragment's scope with
 * the given launcher.
 */
public final class PickImageClickListener extends k_2 implements l_2 {
    public final ClientProfileFragment fragment;
    public final androidx.activity.result.c_2<Intent> launcher;

    public PickImageClickListener(ClientProfileFragment clientProfileFragment, androidx.activity.result.c_2<Intent> launcher) {
        super(1);
        this.fragment = clientProfileFragment;
        // The launcher is supplied by the caller and passed unchanged to each PickImageTask.
        this.launcher = launcher;
    }

    @Override
    public Object a(Object o1) {
        j_2.d((View) o1, "it");
        ClientProfileFragment fragment = this.fragment;
        mb.a_2.r(fragment.scope, null, 0, new PickImageTask(fragment, this.launcher, null), 3, null);
        return dh.k_2.a;
    }
}
