package chat.details;

import android.widget.EditText;
import kotlin.text.StringsKt;

public final class EditTextUtils {
    /**
     * Takes a snapshot of the field's text and passes it through StringsKt.trim.
     */
    public static String getTrimmedText(EditText editText) {
        return StringsKt.trim((CharSequence) editText.getText().toString()).toString();
    }
}
