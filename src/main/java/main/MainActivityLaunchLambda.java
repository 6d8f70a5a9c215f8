package main;

import com.bravoria.client.ui.main.MainActivity;

import app.collections.k_2;

/**
 * Confirm action of the log-out dialog. It passes a SignOutCoroutine for this activity and its
 * scope to mb.a_2.r.
 */
public final class MainActivityLaunchLambda extends k_2 implements mh.a_2 {
    public final MainActivity activity;

    public MainActivityLaunchLambda(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public Object e() {
        MainActivity activity = this.activity;
        mb.a_2.r(activity.scope, null, 0, new SignOutCoroutine(activity, null), 3, null);
        return dh.k_2.a;
    }
}
