/*
 * Completes Google sign-in from an activity result. It takes the signed-in account from the result
 * intent, exchanges its ID token for a Firebase credential, signs in and fetches the Firebase ID
 * token, then passes a SocialLoginResponse to the delegate's successListener. Any exception on
 * that path, including a failed !!, goes to errorListener.
 */
package app.auth.login2

import android.util.Log
import androidx.activity.result.ActivityResult
import app.util.ParserHelpers
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.tasks.await

suspend fun GoogleInitCoroutine(activityThis: ActivityResult, auth: FirebaseAuth, loginDelegate: GoogleLoginDelegate) {
  try {
    // getResult rethrows a sign-in failure as ApiException, which the catch below forwards to
    // errorListener.
    val account: GoogleSignInAccount = GoogleSignIn.getSignedInAccountFromIntent(activityThis.data)
      .getResult(ApiException::class.java)!!
    val credential: AuthCredential = GoogleAuthProvider.getCredential(account.idToken, null)
    val authResult = auth.signInWithCredential(credential).await()
    val firebaseUser: FirebaseUser = authResult.user!!
    val tokenResult = firebaseUser.getIdToken(false).await()

    // The names are read at indices 0 and 1 as first and last name, so getAccountNames must return
    // at least two entries.
    val names = ParserHelpers.getAccountNames(account)
    val response = SocialLoginResponse(
      account.email,
      authResult.user!!.uid,
      tokenResult!!.token!!,
      names[0],
      names[1]
    )
    loginDelegate.successListener?.invoke(response)
  } catch (e: Exception) {
    Log.e("GoogleLoginDelegate", "Failed to authenticate with Google")
    e.printStackTrace()
    loginDelegate.errorListener?.invoke(e)
  }
}
