/*
 * Sends the trimmed name fields, any uploaded photo name and, when flagged, a country to the
 * server on the IO dispatcher. A response without a user object routes field errors to their
 * labels or toasts a plain error. A user object updates the fragment's fields, clears the edit
 * flags and form state, stores the authorization, pushes a copy to Firestore with the messaging
 * token, and refreshes the main activity. The finally block dismisses the loading dialog on every
 * path, including the early return.
 */
package app.client.profile

import android.util.Log
import api.AuthRepository
import api.EditProfileRequest
import app.ui2.TextHelper
import app.pref2.AppSettings
import app.pref2.saveAuthorization
import app.util.AppUtils
import app.util.DataHelpers
import app.util.ApiHelpers
import com.bravoria.client.ui.main.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import net.sydalor.ResponseWrapper
import kotlinx.coroutines.withContext

suspend fun ClientProfileFragment.saveProfile() {
    showLoadingDialog()

    try {
        val fName = binding.etFname.text.toString().trim()
        val lName = binding.etLname.text.toString().trim()
        val uName = binding.etUname.text.toString().trim()
        // formState is set by uploadPhoto and cleared after a successful save.
        val photo = formState?.fileName

        val flags = editedFlags.value!!

        // Index 3 of the edit flags gates the country, which is sent only when that flag is set.
        val country: Int? = if (flags[3]) countryItem?.id else null

        val response = withContext(Dispatchers.IO) {
            EditProfileRequest(
                fName,
                lName,
                uName,
                photo,
                country,
                null
            ).invoke(this, null) as ResponseWrapper
        }



        // read the data block
        val d1 = response.jsonBody?.optJSONObject("response")
        val userObj = d1?.optJSONObject("data")?.optJSONObject("user")
        val errImg = d1?.optJSONObject("errors")
        val errText = d1?.opt("error")?.toString()

        // no object found, handle errors
        if (userObj == null) {

            // The errors object takes priority over the plain error string, and a field with no
            // message passes null to its label binding.
            if (errImg != null) {

                // extract individual messages (nullable)
                val fErr = ApiHelpers.getStringOrNull(errImg, "first_name")
                val lErr = ApiHelpers.getStringOrNull(errImg, "last_name")
                val uErr = ApiHelpers.getStringOrNull(errImg, "username")

                TextHelper.bindText(TextHelper.INSTANCE, binding.tvFnameErr, fErr, 0, null, false, false, 30)
                TextHelper.bindText(TextHelper.INSTANCE, binding.tvLnameErr, lErr, 0, null, false, false, 30)
                TextHelper.bindText(TextHelper.INSTANCE, binding.tvUnameErr, uErr, 0, null, false, false, 30)

            } else if (errText != null) {
                // show generic error
                showToast(errText)
            }

            return
        }

        // user found, response is valid, create model
        val user = AppUtils.parseUser(userObj)
        firstName = user.firstName
        lastName = user.lastName
        userName = user.username
        formState = null

        // reset snapshot flags on save
        editedFlags.value = booleanArrayOf(false, false, false, false, false)

        withContext(Dispatchers.IO) { saveAuthorization(userObj, 3) }

        // update cloud profile
        AuthRepository(FirebaseAuth.getInstance()).saveUser(
            DataHelpers.toFirestoreUser(
                userObj,
                "1",
                FirebaseMessaging.getInstance().token.await(),
                AppSettings.notificationEnabled.value!!
            )
        )

        // A host other than MainActivity only logs an error, because the save has already
        // succeeded by this point.
        val activity = requireActivity() as? MainActivity
        if (activity != null) {
            activity.helper.refresh()
        } else {
            Log.e("BaseFragment", "activity is null")
        }

        photoPicker.animateIn()

    } catch (e: Exception) {

        // Any failure shows the exception message as a toast, including one from the token await
        // or the Firestore save.
        e.printStackTrace()
        showToast(e.message)

    } finally {

        dismissLoadingDialog()

    }
}
