package chat.details;

import android.widget.EditText;

public final class EditTextUtils {
    /**
     * Takes a snapshot of the field's text and passes it through vh.k_2.R.
     */
    public static String getTrimmedText(EditText editText) {
        return vh.k_2.R(editText.getText().toString()).toString();
    }
}
