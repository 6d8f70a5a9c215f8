package chat.details;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Colours a message row's text from a colour resource, resolved with the row's context.
 */
public final class TextColors {
    private TextColors() {
    }

    public static void applyTextColor(View itemView, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
    }
}
