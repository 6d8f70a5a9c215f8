package app.client.profile;

import androidx.lifecycle.r_2;

import mh.p_2;
import app.collections.j_2;
import app.collections.k_2;

/**
 * Text watcher for the last name. It keeps slot 1 of the five edited flags up to date.
 */
public final class LastNameWatcher extends k_2 implements p_2 {
    public final ClientProfileFragment fragment;

    public LastNameWatcher(ClientProfileFragment clientProfileFragment) {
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
        // A fresh array is posted. Slot 1 is true while the text differs from the loaded lastName,
        // and slots 0, 2, 3 and 4 are copied.
        boolean[] zArr = new boolean[5];
        boolean[] zArr2 = (boolean[]) editedFlags.d();
        j_2.b(zArr2);
        zArr[0] = zArr2[0];
        zArr[1] = !j_2.a(str, clientProfileFragment.lastName);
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
