/*
 * Resolves the startColor color resource through the view's context and returns it boxed, for use
 * as the initializer of a lazy value.
 */
package ui.touch;

import android.view.View;

import com.bravoria.client.R;

import kotlin.jvm.internal.Lambda;

public final class StartColorInitializer extends Lambda implements kotlin.jvm.functions.Function0 {

    public final View view;

    public StartColorInitializer(View view) {
        super(0);
        this.view = view;
    }

    // Implement the 'e' method
    @Override
    public Object invoke() {
        return androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.startColor);
    }
}
