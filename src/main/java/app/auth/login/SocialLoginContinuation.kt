/*
 * Finishes a social sign-in by posting the provider's response to the backend on the IO
 * dispatcher, then fetching the messaging token. A wrapper exception, a failed token task or a
 * reply without a user object each shows an error and stops. Otherwise the social flag is set, and
 * onFirebaseLoginSuccess gets the user, the token and the notification flag.
 */
package app.auth.login

import api2.SocialLoginCoroutine
import app.auth.login2.SocialLoginResponse
import app.core.AppConfig
import app.pref.SocialLoginState
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

suspend fun onSocialLoginSucceeded(fragment: LoginFragment, user: SocialLoginResponse) {
    fragment.showLoadingDialog()
    val client = AppConfig.getHttpClient()
    // Falls back to "en" when the locale LiveData has no value yet.
    val lang = AppConfig.localeLiveData.value ?: "en"

    val backendResponse = withContext(Dispatchers.IO) {
        SocialLoginCoroutine(lang, 3, user, client, null).invoke(this, null) as ResponseWrapper
    }

    if (backendResponse.exception != null) {
        fragment.showError(backendResponse.exception?.message)
        return
    }

    // await throws if the task fails; the error is shown and login stops.
    val fcmToken = try {
        FirebaseMessaging.getInstance().token.await()
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not turned into an error message.
        throw e
    } catch (e: Exception) {
        fragment.showError(e.message)
        return
    }
    val userJson = backendResponse.jsonBody
        ?.optJSONObject("response")
        ?.optJSONObject("data")
        ?.optJSONObject("user")
    val enableNotifications = userJson?.optBoolean("notify_me") ?: true

    // This is set only after checking userJson, so it is not set when an error is shown.

    if (userJson != null) {
        SocialLoginState.isSocialLogin = true
        fragment.loginApiDelegate.onFirebaseLoginSuccess(userJson, fcmToken, enableNotifications)
    } else {
        // optString gives an empty string when the message key is missing.
        fragment.showError(
            backendResponse.jsonBody
                ?.optJSONObject("response")
                ?.optString("message")
        )
    }
}
