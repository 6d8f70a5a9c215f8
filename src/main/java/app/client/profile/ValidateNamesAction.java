/*
 * Submit click handler for the profile form. It trims the first name, last name and user name
 * fields, then shows or clears an error under each one. It launches saveProfile on the fragment's
 * scope only when all three are non-blank. All three fields are checked on every tap, so the
 * errors refresh together and a field fixed since the last tap loses its message.
 */
package app.client.profile;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.bravoria.client.R;

import app.binding.OrderBindings;
import app.core.RequestHeaders;
import app.ui2.TextHelper;
import chat.details.EditTextUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidateNamesAction extends Lambda implements Function1 {
    public final ClientProfileFragment fragment;

    public ValidateNamesAction(ClientProfileFragment clientProfileFragment) {
        super(1);
        this.fragment = clientProfileFragment;
    }

    @Override
    public Object invoke(Object o1) {
        Intrinsics.checkNotNullParameter((View) o1, "it");
        ClientProfileFragment fragment = this.fragment;
        OrderBindings binding = fragment.getBinding();
        // Blankness is tested on the trimmed text, so input made only of whitespace counts as
        // empty.
        String trimmedText = EditTextUtils.getTrimmedText(binding.etFname);
        String trimmedText2 = EditTextUtils.getTrimmedText(binding.etLname);
        String trimmedText3 = EditTextUtils.getTrimmedText(binding.etUname);
        TextHelper textHelper = TextHelper.INSTANCE;
        TextView firstNameError = binding.tvFnameErr;
        Intrinsics.checkNotNullExpressionValue(firstNameError, "tvFnameErr");
        boolean firstNameBlank = kotlin.text.StringsKt.isBlank(trimmedText);
        // Set only when all three names are filled in
        boolean valid = false;
        String firstNameMessage;
        boolean namesValid;
        if (firstNameBlank) {
            Resources resources = RequestHeaders.getCurrentResources();
            // With no current Resources the message falls back to an empty string. The field still
            // counts as invalid but shows no text.
            if (resources == null || (firstNameMessage = resources.getString(R.string.err_first_name_empty)) == null) {
                firstNameMessage = "";
            }
            namesValid = false;
        } else {
            firstNameMessage = "";
            // namesValid starts true only when the first name is filled; a blank last name then
            // turns it off.
            namesValid = true;
        }
        // Binding an empty string clears any earlier error for this field.
        TextHelper.bindText(textHelper, firstNameError, firstNameMessage, 0, null, false, false, 14);
        TextView lastNameError = binding.tvLnameErr;
        Intrinsics.checkNotNullExpressionValue(lastNameError, "tvLnameErr");
        String lastNameMessage;
        if (kotlin.text.StringsKt.isBlank(trimmedText2)) {
            Resources resources = RequestHeaders.getCurrentResources();
            if (resources == null || (lastNameMessage = resources.getString(R.string.err_last_name_empty)) == null) {
                lastNameMessage = "";
            }
            namesValid = false;
        } else {
            lastNameMessage = "";
        }
        TextHelper.bindText(textHelper, lastNameError, lastNameMessage, 0, null, false, false, 14);
        TextView userNameError = binding.tvUnameErr;
        Intrinsics.checkNotNullExpressionValue(userNameError, "tvUnameErr");
        String userNameMessage;
        if (kotlin.text.StringsKt.isBlank(trimmedText3)) {
            Resources resources = RequestHeaders.getCurrentResources();
            // A missing Resources or a null string both leave the user name error empty, while
            // valid stays false.
            if (resources != null) {
                userNameMessage = resources.getString(R.string.err_user_name_empty);
                if (userNameMessage == null) {
                    userNameMessage = "";
                }
            } else {
                userNameMessage = "";
            }
        } else {
            // Only a filled user name copies namesValid into valid. For example, "Ann", "Lee" and
            // "ann_lee" give true, but the same names with a user name of spaces leave valid
            // false.
            valid = namesValid;
            userNameMessage = "";
        }
        TextHelper.bindText(textHelper, userNameError, userNameMessage, 0, null, false, false, 14);
        // saveProfile starts only when all three names passed. For example, a blank last
        // name alone blocks the submit.
        if (valid) {
            kotlinx.coroutines.BuildersKt.launch(fragment.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SaveProfileContinuationKt.saveProfile(fragment, continuation));
        }
        return kotlin.Unit.INSTANCE;
    }
}
