/*
 * Turns a Facebook login result into an app login. It first suspends until the Graph API returns
 * the user's profile, then signs in to Firebase with the Facebook access token and fetches the
 * Firebase ID token. It combines both into a SocialLoginResponse for successListener, and any
 * failure inside the try goes to errorListener instead.
 */
package app.auth.login2

import android.util.Log
import androidx.core.os.bundleOf
import app.util.ApiHelpers
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

suspend fun FacebookLoginDelegate.FacebookOnSuccessCoroutine(loginResult: LoginResult) {
  val token = loginResult.accessToken
  // Fetch the user's profile from the Graph API before signing in to Firebase
  val profile = suspendCoroutine<JSONObject?> { cont ->
    val request = GraphRequest.newMeRequest(token) { jsonObj, response ->
      cont.resume(jsonObj)
    }
    request.parameters = bundleOf("fields" to "id,first_name,last_name,email")
    request.executeAsync()
  }

  val credential = FacebookAuthProvider.getCredential(token.token)
  try {
    val authResult = firebaseAuth.signInWithCredential(credential).await()
    val firebaseUser = authResult.user!!
    // Passing false returns the cached ID token unless it has expired, instead of forcing a
    // refresh.
    val tokenResult = firebaseUser.getIdToken(false).await()
    // A failed Graph request resumes with a null profile. Checking it here, inside the try, sends
    // that case to errorListener, but only after the Firebase sign-in has already finished.
    checkNotNull(profile)
    val response = SocialLoginResponse(
      ApiHelpers.getStringOrNull(profile, "email"),
      authResult.user!!.uid,
      tokenResult.token!!,
      ApiHelpers.getStringOrNull(profile, "first_name"),
      ApiHelpers.getStringOrNull(profile, "last_name")
    )
    successListener?.invoke(response)
  } catch (err: Exception) {
    Log.e("FacebookLoginDelegate", "An error occured during fetching firebase token")
    err.printStackTrace()
    errorListener?.invoke(err)
  }
}
