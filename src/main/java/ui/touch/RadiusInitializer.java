package ui.touch;

import android.view.View;

import app.collections.k_2;

public final class RadiusInitializer extends k_2 implements mh.a_2 {

    public final View view;

    public RadiusInitializer(View view) {
        super(0);
        this.view = view;
    }

    // Implement the 'e' method
    @Override
    public Object e() {
        // A 100 px tall view gives 40; before layout the height is 0, giving 0.
        return view.getHeight() / 2.5f;
    }
}
