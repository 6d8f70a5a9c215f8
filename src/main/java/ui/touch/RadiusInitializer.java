/*
 * Gives a radius equal to the view's height divided by 2.5, read when invoked, so a 100-pixel-high
 * view gives 40.
 */
package ui.touch;

import android.view.View;

import kotlin.jvm.internal.Lambda;

public final class RadiusInitializer extends Lambda implements kotlin.jvm.functions.Function0 {

    public final View view;

    public RadiusInitializer(View view) {
        super(0);
        this.view = view;
    }

    // Implement the 'e' method
    @Override
    public Object invoke() {
        return view.getHeight() / 2.5f;
    }
}
