package support;

import androidx.activity.ComponentActivity;

import mh.l_2;

import app.collections.k_2;

public final class BackPressClickListener extends k_2 implements l_2 {
    public final SupportFragment fragment;

    public BackPressClickListener(SupportFragment supportFragment) {
        super(1);
        this.fragment = supportFragment;
    }

    @Override
    public Object a(Object obj) {
        ComponentActivity componentActivity = fragment.getActivity();
        if (componentActivity != null) {
            componentActivity.onBackPressed();
        }
        return dh.k_2.a;
    }
}
