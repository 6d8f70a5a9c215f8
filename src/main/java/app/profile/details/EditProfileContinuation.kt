/*
 * Sends the sheet's edited names to the profile API and applies the result. On a user object it
 * runs pending actions, copies the parsed names back to the sheet and stores the authorization. It
 * then saves a Firestore user built with the messaging token and notification setting, refreshes
 * the main activity's profile, invokes the callback and dismisses the sheet. Otherwise field
 * errors or a general error are shown, and the loading dialog is dismissed at the end of every
 * path.
 */
package app.profile.details

import android.util.Log
import api.AuthRepository
import api.EditProfileRequest
import app.filters.PendingCallbacks
import app.pref2.AppSettings
import app.pref2.saveAuthorization
import net.sydalor.ResponseWrapper
import app.ui2.TextHelper
import app.util.ApiHelpers
import app.util.AppUtils
import app.util.DataHelpers
import com.bravoria.client.ui.main.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

suspend fun editProfile(editPersonalDetailsSheet: ChangePersonalDetailsSheet) {
    editPersonalDetailsSheet.getParentActivity().showLoadingDialog()
    try {
        val uploadedUser = withContext(Dispatchers.IO) {
            // Null names are sent as empty strings.
            EditProfileRequest(
                editPersonalDetailsSheet.firstName ?: "",
                editPersonalDetailsSheet.lastName ?: "",
                editPersonalDetailsSheet.username ?: "",
                null,
                editPersonalDetailsSheet.profileData?.id,
                null
            ).invoke(this, null) as ResponseWrapper
        }
        val user = uploadedUser.jsonBody?.optJSONObject("response")?.optJSONObject("data")
            ?.optJSONObject("user")
        val errObj = uploadedUser.jsonBody?.optJSONObject("response")?.optJSONObject("errors")
        // opt returns any JSON type, so a string, object or array error is turned into its text
        // form.
        val errMsg = uploadedUser.jsonBody?.optJSONObject("response")?.opt("error")?.toString()

        if (user != null) {
            PendingCallbacks.runPendingActions()
            val u = AppUtils.parseUser(user)
            editPersonalDetailsSheet.firstName = u.firstName
            editPersonalDetailsSheet.lastName = u.lastName
            editPersonalDetailsSheet.username = u.username
            withContext(Dispatchers.IO) {
                saveAuthorization(user, 3)
            }

            val auth = AuthRepository(FirebaseAuth.getInstance())
            val userType = "1"
            val newToken = FirebaseMessaging.getInstance().token.await()
            // The !! throws when the setting has no value; like a failed token await above, that
            // lands in the catch and shows a toast.
            val notificationsEnabled = AppSettings.notificationEnabled.value!!
            val firestoreUser =
                DataHelpers.toFirestoreUser(user, userType, newToken, notificationsEnabled)
            auth.saveUser(firestoreUser)

            // as? yields null when the activity is not a MainActivity, and that case only logs
            // instead of refreshing.
            val mainActivity = editPersonalDetailsSheet.requireActivity() as? MainActivity
            if (mainActivity != null) {
                mainActivity.helper.refreshProfile()
            } else {
                Log.e("BaseFragment", "activity is null")
            }
            editPersonalDetailsSheet.dialogCallback?.invoke()
            editPersonalDetailsSheet.dismiss()

        } else {
            // Field errors take precedence over the general error; when neither is present nothing
            // is shown.
            if (errObj != null) {
                TextHelper.bindText(TextHelper.INSTANCE, editPersonalDetailsSheet.binding.tvFirstNameError, ApiHelpers.getStringOrNull(errObj, "first_name"), 0, null, false, false, 14)
                TextHelper.bindText(TextHelper.INSTANCE, editPersonalDetailsSheet.binding.tvLastNameError, ApiHelpers.getStringOrNull(errObj, "last_name"), 0, null, false, false, 14)
                TextHelper.bindText(TextHelper.INSTANCE, editPersonalDetailsSheet.binding.tvUsernameError, ApiHelpers.getStringOrNull(errObj,"username"), 0, null, false, false, 14)
            } else if (errMsg != null) {
                editPersonalDetailsSheet.getParentActivity().showToast(errMsg)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception in the request, parsing, storage or Firestore steps ends here, before
        // dismiss is reached, so the sheet stays open.
        editPersonalDetailsSheet.getParentActivity().showToast(e.message)
    }
    editPersonalDetailsSheet.getParentActivity().dismissLoadingDialog()
}
