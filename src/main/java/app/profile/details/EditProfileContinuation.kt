package app.profile.details

import android.util.Log
import api.AuthRepository
import api.EditProfileRequest
import app.filters.PendingCallbacks
import app.pref2.AppSettings
import app.pref2.AuthorizationSave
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

/**
 * Catching Exception keeps the loading dialog from staying open when the request, parsing, token
 * await or the !! below throws.
 */
suspend fun editProfile(editPersonalDetailsSheet: ChangePersonalDetailsSheet) {
    editPersonalDetailsSheet.parentActivity.showLoadingDialog()
    try {
        val uploadedUser = withContext(Dispatchers.IO) {
            // Null fields are sent as empty strings, and the fourth argument is always null.
            EditProfileRequest(
                editPersonalDetailsSheet.firstName ?: "",
                editPersonalDetailsSheet.lastName ?: "",
                editPersonalDetailsSheet.username ?: "",
                null,
                editPersonalDetailsSheet.profileData?.id
            )
        }
        val user = uploadedUser.jsonBody?.optJSONObject("response")?.optJSONObject("data")
            ?.optJSONObject("user")
        val errObj = uploadedUser.jsonBody?.optJSONObject("response")?.optJSONObject("errors")
        // The error value can be any JSON type and is shown as its string form.
        val errMsg = uploadedUser.jsonBody?.optJSONObject("response")?.opt("error")?.toString()

        if (user != null) {
            PendingCallbacks.runPendingActions()
            val u = AppUtils.parseUser(user)
            // The sheet keeps the values returned by the server, not the ones typed.
            editPersonalDetailsSheet.firstName = u.firstName
            editPersonalDetailsSheet.lastName = u.lastName
            editPersonalDetailsSheet.username = u.username
            withContext(Dispatchers.IO) {
                AuthorizationSave(user, 3)
            }

            val auth = AuthRepository(FirebaseAuth.getInstance())
            val userType = "1"
            val newToken = FirebaseMessaging.getInstance().token.await()
            val notificationsEnabled = AppSettings.notificationEnabled.value!!
            val firestoreUser =
                DataHelpers.toFirestoreUser(user, userType, newToken, notificationsEnabled)
            auth.saveUser(firestoreUser)

            // requireActivity throws when detached, which the catch turns into a toast. Any other
            // activity type only logs.
            val mainActivity = editPersonalDetailsSheet.requireActivity() as? MainActivity
            if (mainActivity != null) {
                mainActivity.helper.refreshProfile()
            } else {
                Log.e("BaseFragment", "activity is null")
            }
            editPersonalDetailsSheet.dialogCallback?.invoke()
            editPersonalDetailsSheet.dismiss()

        } else {
            // Field errors take precedence; each label is hidden when its key is absent, and the
            // generic message is then skipped.
            if (errObj != null) {
                TextHelper.applyTextOrGone(editPersonalDetailsSheet.binding.firstNameError, ApiHelpers.getStringOrNull(errObj, "first_name"))
                TextHelper.applyTextOrGone(editPersonalDetailsSheet.binding.lastNameError, ApiHelpers.getStringOrNull(errObj, "last_name"))
                TextHelper.applyTextOrGone(editPersonalDetailsSheet.binding.usernameError, ApiHelpers.getStringOrNull(errObj,"username"))
            } else if (errMsg != null) {
                editPersonalDetailsSheet.parentActivity.showToast(errMsg)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        editPersonalDetailsSheet.parentActivity.showToast(e.message)
    }
    editPersonalDetailsSheet.parentActivity.dismissLoadingDialog()
}
