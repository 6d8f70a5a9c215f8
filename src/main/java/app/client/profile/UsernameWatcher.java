/*
 * Text-change callback for the user name. It previews the value with an @ prefix in tvUsername and
 * sets slot 4 of editedFlags when the value differs from the fragment's saved userName. Slots 0 to
 * 3 are kept.
 */
package app.client.profile;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;

import app.binding.OrderBindings;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UsernameWatcher extends Lambda implements Function2 {
    /**
     * Given at construction and used for the preview, rather than fetched from the fragment on
     * each call.
     */
    public final OrderBindings binding;
    public final ClientProfileFragment fragment;

    public UsernameWatcher(OrderBindings orderBindings, ClientProfileFragment clientProfileFragment) {
        super(2);
        this.binding = orderBindings;
        this.fragment = clientProfileFragment;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The second argument must be a Number; its value is read and then discarded.
        String str = (String) o1;
        ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(str, "value");
        TextView textView = this.binding.tvUsername;
        // For example, "sam" is shown as "@sam", and an empty value shows just "@".
        String format = String.format("@%s", Arrays.copyOf(new Object[]{str}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        MutableLiveData editedFlags = this.fragment.editedFlags;
        ClientProfileFragment clientProfileFragment = this.fragment;
        boolean[] zArr = new boolean[5];
        boolean[] zArr2 = (boolean[]) editedFlags.getValue();
        // editedFlags must hold an array before the first callback, otherwise this throws.
        Intrinsics.checkNotNull(zArr2);
        zArr[0] = zArr2[0];
        boolean[] zArr3 = (boolean[]) clientProfileFragment.editedFlags.getValue();
        Intrinsics.checkNotNull(zArr3);
        zArr[1] = zArr3[1];
        boolean[] zArr4 = (boolean[]) clientProfileFragment.editedFlags.getValue();
        Intrinsics.checkNotNull(zArr4);
        zArr[2] = zArr4[2];
        boolean[] zArr5 = (boolean[]) clientProfileFragment.editedFlags.getValue();
        Intrinsics.checkNotNull(zArr5);
        zArr[3] = zArr5[3];
        // Exact comparison, so restoring the saved user name clears the flag.
        zArr[4] = !Intrinsics.areEqual(str, clientProfileFragment.userName);
        editedFlags.setValue(zArr);
        return kotlin.Unit.INSTANCE;
    }
}
