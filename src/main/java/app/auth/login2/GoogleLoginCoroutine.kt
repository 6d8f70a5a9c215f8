/*
 * Revokes prior Google access, then launches authHelper's sign-in intent; a failed revoke is only
 * logged, and the launch still proceeds.
 */
package app.auth.login2

import android.util.Log
import kotlinx.coroutines.tasks.await

suspend fun GoogleLoginDelegate.GoogleLoginCoroutine() {
  try {
    authHelper.revokeAccess().await()
  } catch (e: Exception) {
    Log.d("GoogleLoginDelegate", "Failed to revoke access with Google client")
    e.printStackTrace()
  }
  signInLauncher.launch(authHelper.signInIntent)
}
