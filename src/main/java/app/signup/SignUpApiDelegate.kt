/*
 * Finishes a sign-up once the backend has accepted it. completeSignUp calls the repository's
 * signUp with the email and password. On success, onFirebaseLoginSuccess builds a Firestore user
 * from the returned user JSON, saves it, closes the loading dialog and asks the fragment to resend
 * the verification email. Each failure is reported through the fragment's showError.
 */
package app.signup

import api.AuthRepository
import app.core.RequestHeaders
import app.util.DataHelpers
import com.bravoria.client.R
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import org.json.JSONObject

internal class SignUpApiDelegate(
    @JvmField val fragment: SignUpFragment
) {

    private val repository = AuthRepository(fragment.firebaseAuth)

    suspend fun completeSignUp(
        email: String,
        password: String,
        user: JSONObject,
        deviceToken: String
    ) {
        try {
            repository.signUp(email, password)
            onFirebaseLoginSuccess(user, deviceToken)
        } catch (e: FirebaseAuthUserCollisionException) {
            fragment.showError(e.message)
            e.printStackTrace()
        } catch (e: Exception) {
            fragment.showError(RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: "")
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

                    fragment.dismissLoadingDialog()
                    fragment.resendVerificationEmail()

            } catch (e: Exception) {
                fragment.showError(RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: "")
                e.printStackTrace()
            }

    }

}
