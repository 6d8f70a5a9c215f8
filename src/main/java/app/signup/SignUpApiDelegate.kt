package app.signup

import api.AuthRepository
import app.core.AppResources
import app.util.DataHelpers
import com.bravoria.client.R
import hd.j_2
import org.json.JSONObject

internal class SignUpApiDelegate(
    val fragment: SignUpFragment
) {

    private val repository = AuthRepository(fragment.firebaseAuth)

    suspend fun completeSignUp(
        email: String,
        password: String,
        user: JSONObject,
        deviceToken: String
    ) {
        try {
            // The account is created first, so a failed sign-up throws here and the user record is
            // never saved.
            repository.signUp(email, password)
            onFirebaseLoginSuccess(user, deviceToken)
        } catch (e: j_2) {
            fragment.showError(e.message)
            e.printStackTrace()
        } catch (e: Exception) {
            // Shows an empty string if resources are unavailable.
            fragment.showError(AppResources.getResources()?.getString(R.string.something_went_wrong) ?: "")
            e.printStackTrace()
        }
    }

    suspend fun onFirebaseLoginSuccess(u: JSONObject, deviceToken: String) {

            try {

                val fsUser = DataHelpers.toFirestoreUser(
                    u,
                    "0",
                    deviceToken,
                    false
                )
                repository.saveUser(fsUser)

                    // Runs only when saveUser returned without throwing.
                    fragment.disableActivityBack()
                    fragment.resendVerificationEmail()

            } catch (e: Exception) {
                fragment.showError(AppResources.getResources()?.getString(R.string.something_went_wrong) ?: "")
                e.printStackTrace()
            }

    }

}
