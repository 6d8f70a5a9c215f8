package app.client.profile;

import androidx.lifecycle.r_2;

import mh.p_2;
import app.collections.j_2;
import app.collections.k_2;

/**
 * Text watcher for the first name. It keeps slot 0 of the five edited flags up to date.
 */
public final class FirstNameWatcher extends k_2 implements p_2 {
    public final ClientProfileFragment fragment;

    public FirstNameWatcher(ClientProfileFragment clientProfileFragment) {
        super(2);
        this.fragment = clientProfileFragment;
    }

    @Override
    public Object j(Object o1, Object o2) {
        String str = (String) o1;
        ((Number) o2).intValue();
        j_2.d(str, "value");
        r_2 editedFlags = this.fragment.editedFlags;
        ClientProfileFragment clientProfileFragment = this.fragment;
        // A fresh array is posted each time. Slot 0 is true while the text differs from the loaded
        // firstName, and the other four slots are copied.
        boolean[] zArr = new boolean[5];
        zArr[0] = !j_2.a(str, clientProfileFragment.firstName);
        // The editedFlags value must already be set, because every slot read depends on it.
        boolean[] zArr2 = (boolean[]) clientProfileFragment.editedFlags.d();
        j_2.b(zArr2);
        zArr[1] = zArr2[1];
        boolean[] zArr3 = (boolean[]) clientProfileFragment.editedFlags.d();
        j_2.b(zArr3);
        zArr[2] = zArr3[2];
        boolean[] zArr4 = (boolean[]) clientProfileFragment.editedFlags.d();
        j_2.b(zArr4);
        zArr[3] = zArr4[3];
        boolean[] zArr5 = (boolean[]) clientProfileFragment.editedFlags.d();
        j_2.b(zArr5);
        zArr[4] = zArr5[4];
        editedFlags.i(zArr);
        return dh.k_2.a;
    }
}
