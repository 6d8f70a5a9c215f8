/*
 * Runs a login that falls back to registration: it signs in through a repository built on the
 * fragment's FirebaseAuth, and creates the account when Firebase reports the user as unknown.
 * After Firebase succeeds it saves the user profile, downloads and stores the language list and
 * the authorization data, and opens MainActivity. signIn is the entry point, and the other methods
 * are chained from it in that order. Failures along the way are reported through view.showError.
 */
package app.auth.login

import android.content.Intent
import api.AuthRepository
import api.GetLanguagesRequest
import app.core.RequestHeaders
import app.pref.SaveLanguages
import app.pref2.saveAuthorization
import app.ui2.ScreenHelper
import app.util.DataHelpers
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.bravoria.client.R
import com.bravoria.client.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper
import org.json.JSONObject

class LoginApiDelegate(
    @JvmField val view: LoginFragment
) {

    /**
     * Built from the fragment's FirebaseAuth, so sign-in, sign-up and saving the user all use that
     * one instance.
     */
    private val repository = AuthRepository(view.firebaseAuth)

    suspend fun signIn(
        email: String,
        password: String,
        data: JSONObject,
        photo: String,
        isSocialProfile: Boolean
    ) {

        try {
            repository.signIn(email, password)
            onFirebaseLoginSuccess(data, photo, isSocialProfile)
        } catch (e: FirebaseAuthInvalidUserException) {
            // An unknown account is treated as a first login: the same credentials create it, and
            // the flow then continues as after a normal sign-in.
            firebaseRegister(email, password, data, photo, isSocialProfile)
        } catch (e: FirebaseAuthInvalidCredentialsException) {
            // Covers a wrong password or a malformed email; an empty string is shown when no
            // Resources are available.
            view.showError(
                RequestHeaders.getCurrentResources()?.getString(
                    R.string.firebase_login_invalid_credential
                ) ?: ""
            )
        } catch (e: Exception) {
            view.showError(
                RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            )
            e.printStackTrace()
        }
    }

    suspend fun firebaseRegister(
        email: String,
        password: String,
        data: JSONObject,
        photo: String,
        isSocialProfile: Boolean
    ) {
        try {
            repository.signUp(email, password)
            onFirebaseLoginSuccess(data, photo, isSocialProfile)
        } catch (e: Exception) {
            view.showError(
                RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            )
            e.printStackTrace()
        }
    }

    suspend fun onFirebaseLoginSuccess(
        data: JSONObject,
        photo: String,
        isSocialProfile: Boolean
    ) {
        // saveAllLanguages is called inside this try, so any exception it throws also ends here as
        // the generic error.
        try {
            val user = DataHelpers.toFirestoreUser(
                data,
                "1",
                photo,
                isSocialProfile
            )
            repository.saveUser(user)
            saveAllLanguages(data)
        } catch (e: Exception) {
            view.showError(
                RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            )
            e.printStackTrace()
        }
    }

    suspend fun saveAllLanguages(authData: JSONObject) {

        // The request runs on the IO dispatcher, and its result is cast to ResponseWrapper.
        val wrapped = withContext(Dispatchers.IO) { GetLanguagesRequest(null).invoke(this, null) } as ResponseWrapper

        // optBoolean gives false when "status" is missing, so status is null only when there is no
        // body or no "response" object; that case falls to the last branch and shows the wrapper's
        // own message.
        val status = wrapped.jsonBody?.optJSONObject("response")?.optBoolean("status")

        if (status == true) {
            val languageArray =
                wrapped.jsonBody?.optJSONObject("response")?.optJSONObject("data")
                    ?.optJSONArray("languages")
                    ?: run {
                        view.showError(wrapped.message)
                        // Leaves saveAllLanguages from inside run, so nothing is saved and no
                        // navigation happens.
                        return
                    }

            // Both saves are skipped without notice when the fragment has no context, but the
            // navigation below still runs.
            view.context?.let {
                withContext(
                    Dispatchers.IO
                ) { SaveLanguages(it, languageArray, null).invoke(this, null) }
            }
            view.context?.let {
                withContext(
                    Dispatchers.IO
                ) { saveAuthorization(authData, 3) }
            }
            view.dismissLoadingDialog()
            // Navigation uses view.authActivity, not the context checked above.
            val intent = Intent(view.authActivity, MainActivity::class.java)
            ScreenHelper.startActivityWithFade(ScreenHelper.INSTANCE, view.authActivity, intent, true, null, null, false, null, 0)

        } else if (status == false) {
            // optString returns an empty string when "message" is absent, so an empty error can be
            // shown.
            val errorMessage = wrapped.jsonBody?.optJSONObject("response")?.optString("message")
            view.showError(errorMessage)
        } else {
            view.showError(wrapped.message)
        }
    }


}
