package app.client.settings

import settings.ProfileFragment
import android.util.Log
import api.AuthRepository
import api.EditProfileRequest
import app.filters.PendingCallbacks
import app.overlay.HideDialogCoroutine
import app.pref2.AppSettings
import app.pref2.saveAuthorization
import app.util.AppUtils
import app.util.DataHelpers
import com.bravoria.client.ui.main.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

suspend fun ProfileFragment.editProfile() {
    // Enable the activity back callback.
    showLoadingDialog()

    // Back is enabled before the try, so the disable at the end still runs after a caught
    // exception.
    try {
        // Extract necessary information from the ProfileFragment and UI state.
        val firstName = firstName ?: ""
        // Missing names and email are sent as empty strings, not null.
        val lastName = lastName ?: ""
        val email = email ?: ""
        // Null when no image was uploaded or uiState was cleared, so no image is sent.
        val profileImage = uiState?.fileName

        // Perform the network request to edit the profile on the IO dispatcher.
        val response = withContext(Dispatchers.IO) {
            EditProfileRequest(firstName, lastName, email, profileImage,null, null).invoke(this, null) as ResponseWrapper
        }

        // Extract relevant data from the JSON response.
        val data = response.jsonBody
        val responseObj = data?.optJSONObject("response")
        val dataObj = responseObj?.optJSONObject("data")
        val resultObj = dataObj?.optJSONObject("user")
        val errorObj = responseObj?.optJSONObject("errors")
        // Taken from the "error" field in any form; it is shown only when "errors" is absent.
        val errorMessage = responseObj?.opt("error")?.toString()

        // If user data is available in the response, indicating a successful profile edit.
        if (resultObj != null) {
            // Pending actions run only after a successful edit.
            PendingCallbacks.runPendingActions()

            // Update the ProfileFragment with the edited user information.
            val user = AppUtils.parseUser(resultObj)
            this.firstName = user.firstName
            this.lastName = user.lastName
            // The email field is filled from the user's username.
            this.email = user.username
            // Clearing the state means a later edit sends no profile image.
            uiState = null

            // Save the updated user data.
            withContext(Dispatchers.IO) {
                saveAuthorization(resultObj, 3)
            }

            // Initialize AuthRepository and FirebaseAuth instances for user-related operations.
            val authRepository = AuthRepository(FirebaseAuth.getInstance())
            val loginType = "1"
            // If this throws, the catch shows a toast, though the server edit and local save have
            // already happened.
            val token = FirebaseMessaging.getInstance().token.await()
            // Throws if the setting has no value; the catch below turns that into a toast.
            val notificationAllow = AppSettings.notificationEnabled.value!!

            // Save the user to Firestore with the updated data.
            authRepository.saveUser(
                DataHelpers.toFirestoreUser(
                    resultObj,
                    loginType,
                    token,
                    notificationAllow
                )
            )

            // Perform profile-related actions on the MainActivity.
            (requireActivity() as? MainActivity)?.run {
                helper.refresh()
            } ?: Log.e("BaseFragment", "activity is null")

            HideDialogCoroutine(modalDialogController)()
        } else {
            // Display an error toast if an error object is available in the response.
            if (errorObj == null && errorMessage != null) {
                // If "errors" is present or "error" is missing, the failure is silent.
                showToast(errorMessage.toString())
            }
        }
    } catch (e: Exception) {
        // Print the stack trace for debugging purposes and display an error toast.
        e.printStackTrace()
        showToast(e.message)
    }

    // Disable the activity back callback after the profile edit process.
    dismissLoadingDialog()
}
