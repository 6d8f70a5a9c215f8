package app.client.profile

import android.util.Log
import api.AuthRepository
import api.EditProfileRequest
import app.coroutines.CoroutineLauncher
import app.pref2.AppSettings
import app.pref2.AuthorizationSave
import app.ui2.TextHelper.bindText
import app.util.AppUtils
import app.util.DataHelpers
import app.util.getStringOrNull
import com.bravoria.client.ui.main.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await

/**
 * Back stays disabled for the whole save. The finally block re-enables it after an early return or
 * an exception too.
 */
suspend fun ClientProfileFragment.saveProfile() {
    enableActivityBack()

    try {
        val fName = binding.etFirstName.text.toString().trim()
        val lName = binding.etLastName.text.toString().trim()
        val uName = binding.etUsername.text.toString().trim()
        // Null unless uploadPhoto stored a newly uploaded file. Then it holds the server-side
        // name.
        val photo = formState?.fileName

        val flags = editedFlags.value!!

        // Index 3 marks the country as edited. Otherwise country is sent as null.
        val country: Int? = if (flags[3]) countryItem?.id else null

        val response = CoroutineLauncher.runOn(
            context = Dispatchers.IO,
            EditProfileRequest(
                firstName = fName,
                lastName = lName,
                username = uName,
                photo = photo,
                country = country
            )
        )

        // read the data block
        val d1 = response.jsonBody?.optJSONObject("response")
        val userObj = d1?.optJSONObject("data")?.optJSONObject("user")
        val errImg = d1?.optJSONObject("errors")
        val errText = d1?.opt("error")?.toString()

        // no object found, handle errors
        if (userObj == null) {

            if (errImg != null) {

                // extract individual messages (nullable)
                val fErr = errImg.getStringOrNull("first_name")
                val lErr = errImg.getStringOrNull("last_name")
                val uErr = errImg.getStringOrNull("username")

                binding.tvFnameErr.bindText(fErr, animate = false)
                binding.tvLnameErr.bindText(lErr, animate = false)
                binding.tvUnameErr.bindText(uErr, animate = false)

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
        // Cleared so the next save does not send the same photo again.
        formState = null

        // reset snapshot flags on save
        editedFlags.value = booleanArrayOf(false, false, false, false, false)

        // The user is stored locally before the cloud update. A failure after this point still
        // leaves the local copy saved.
        CoroutineLauncher.runOn(Dispatchers.IO, AuthorizationSave(userObj))

        // update cloud profile
        AuthRepository(FirebaseAuth.getInstance()).saveUser(
            DataHelpers.toFirestoreUser(
                json = userObj,
                permissions = "1",
                fcmToken = FirebaseMessaging.getInstance().token.await(),
                isNotificationsActive = AppSettings.notificationEnabled.value!!
            )
        )

        // A host that is not MainActivity only logs, and the save still counts as done.
        val activity = requireActivity() as? MainActivity
        if (activity != null) {
            activity.helper.refresh()
        } else {
            Log.e("BaseFragment", "activity is null")
        }

        photoPicker.animateIn()

    } catch (e: Exception) {

        e.printStackTrace()
        showToast(e.message)

    } finally {

        disableActivityBack()

    }
}
