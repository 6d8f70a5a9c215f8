/*
 * Returns a fragment's host activity cast to a class the caller gives, and throws instead of
 * returning null.
 */
package app.checkout;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


public final class FragmentHelper {
    public static Object getViewModel(Fragment $this$getViewModel, String str, KProperty modelClass, String str2, Class activityClass) {
        Intrinsics.checkNotNullParameter($this$getViewModel, str);
        Intrinsics.checkNotNullParameter(modelClass, str2);

        // Class.cast throws ClassCastException when the activity has another class; a null
        // activity passes the cast and is rejected by checkNotNull on the next line.
        Object cast = activityClass.cast($this$getViewModel.getActivity());

        Intrinsics.checkNotNull(cast);

        return cast;
    }
}
