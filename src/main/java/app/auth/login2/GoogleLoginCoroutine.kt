package app.auth.login2

import android.util.Log
import kotlinx.coroutines.tasks.await

private suspend fun GoogleLoginDelegate.GoogleLoginCoroutine() {
  try {
    // Revoking first clears the previous account; failure is only logged, so sign-in still
    // launches.
    client.revokeAccess().await()
  } catch (e: Exception) {
    Log.d("GoogleLoginDelegate", "Failed to revoke access with Google client")
    e.printStackTrace()
  }
  signInActivityContract.launch(client.signInIntent)
}
