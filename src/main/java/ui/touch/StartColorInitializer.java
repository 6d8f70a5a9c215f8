package ui.touch;

import android.view.View;

import com.bravoria.client.R;

import app.collections.k_2;

public final class StartColorInitializer extends k_2 implements mh.a_2 {

    public final View view;

    public StartColorInitializer(View view) {
        super(0);
        this.view = view;
    }

    // Implement the 'e' method
    @Override
    public Object e() {
        // Reads the color resource through the view's context each time e runs.
        return d0.b_2.b(view.getContext(), R.color.startColor);
    }
}
