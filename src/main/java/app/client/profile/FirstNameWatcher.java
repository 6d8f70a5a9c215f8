/*
 * Text-change callback that sets slot 0 of the fragment's five-slot editedFlags when the new text
 * differs from the saved firstName. It copies the other four slots unchanged.
 */
package app.client.profile;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstNameWatcher extends Lambda implements Function2 {
    public final ClientProfileFragment fragment;

    public FirstNameWatcher(ClientProfileFragment clientProfileFragment) {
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
        // Exact string comparison. With firstName "Ann", typing "Anna" sets the flag and typing
        // back to "Ann" clears it.
        zArr[0] = !Intrinsics.areEqual(str, clientProfileFragment.firstName);
        boolean[] zArr2 = (boolean[]) clientProfileFragment.editedFlags.getValue();
        // editedFlags must already hold an array, because a null value throws here.
        Intrinsics.checkNotNull(zArr2);
        zArr[1] = zArr2[1];
        boolean[] zArr3 = (boolean[]) clientProfileFragment.editedFlags.getValue();
        Intrinsics.checkNotNull(zArr3);
        zArr[2] = zArr3[2];
        boolean[] zArr4 = (boolean[]) clientProfileFragment.editedFlags.getValue();
        Intrinsics.checkNotNull(zArr4);
        zArr[3] = zArr4[3];
        boolean[] zArr5 = (boolean[]) clientProfileFragment.editedFlags.getValue();
        Intrinsics.checkNotNull(zArr5);
        zArr[4] = zArr5[4];
        // A new array is posted instead of editing the old one in place, so observers receive a
        // fresh value on every change.
        editedFlags.setValue(zArr);
        return kotlin.Unit.INSTANCE;
    }
}
