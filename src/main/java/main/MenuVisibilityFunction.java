package main;

import com.bravoria.client.ui.main.MainActivity;

import dh.k_2;

import mh.l_2;

import app.collections.i_2;

public final class MenuVisibilityFunction extends i_2 implements l_2 {

    public MenuVisibilityFunction(Object receiver) {

        super(1, receiver, MainActivity.class, "menuVisibility", "menuVisibility(Ljava/lang/Boolean;)V", 0);
    }

    /**
     * Applying this stores the Boolean argument, null included, in the view model's menuVisible.
     */
    @Override
    public Object a(Object obj) {

        ((MainActivity) this.s).getViewModel().menuVisible.i((Boolean) obj);
        return k_2.a;
    }
}
