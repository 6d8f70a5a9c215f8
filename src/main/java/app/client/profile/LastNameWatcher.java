/*
 * Text-change callback that sets slot 1 of the fragment's five-slot editedFlags when the new text
 * differs from the saved lastName. It copies the other four slots unchanged.
 */
package app.client.profile;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LastNameWatcher extends Lambda implements Function2 {
    public final ClientProfileFragment fragment;

    public LastNameWatcher(ClientProfileFragment clientProfileFragment) {
        super(2);
        this.fragment = clientProfileFragment;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The second argument must be a Number; its value is read and then discarded.
        String str = (String) o1;
        ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(str, "value");
        MutableLiveData editedFlags = this.fragment.editedFlags;
        ClientProfileFragment clientProfileFragment = this.fragment;
        boolean[] zArr = new boolean[5];
        boolean[] zArr2 = (boolean[]) editedFlags.getValue();
        // Throws if editedFlags has no value yet, so the fragment must seed the array before the
        // first callback.
        Intrinsics.checkNotNull(zArr2);
        zArr[0] = zArr2[0];
        // Exact string comparison. With lastName "Lee", typing "Lees" sets the flag and restoring
        // "Lee" clears it.
        zArr[1] = !Intrinsics.areEqual(str, clientProfileFragment.lastName);
        boolean[] zArr3 = (boolean[]) clientProfileFragment.editedFlags.getValue();
        Intrinsics.checkNotNull(zArr3);
        zArr[2] = zArr3[2];
        boolean[] zArr4 = (boolean[]) clientProfileFragment.editedFlags.getValue();
        Intrinsics.checkNotNull(zArr4);
        zArr[3] = zArr4[3];
        boolean[] zArr5 = (boolean[]) clientProfileFragment.editedFlags.getValue();
        Intrinsics.checkNotNull(zArr5);
        zArr[4] = zArr5[4];
        // Posting a new array, rather than mutating the old one, gives observers a fresh value on
        // each change.
        editedFlags.setValue(zArr);
        return kotlin.Unit.INSTANCE;
    }
}
