package app.checkout;

import androidx.fragment.app.n_2;

public final class FragmentHelper {
    public static Object getViewModel(n_2 $this$getViewModel, String str, th.f_2 modelClass, String str2, Class activityClass) {
        nh.j_2.d($this$getViewModel, str);
        nh.j_2.d(modelClass, str2);

        // Class.cast throws ClassCastException when the value is not an activityClass instance.
        Object cast = activityClass.cast($this$getViewModel.r());

        nh.j_2.b(cast);

        return cast;
    }
}
