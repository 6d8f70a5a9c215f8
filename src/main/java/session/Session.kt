package session

import app.pref2.AuthorizationLoader
import kotlinx.coroutines.coroutineScope

/**
 * Restores the stored session into SessionState and tells whether a user is signed in.
 */
suspend fun isUserLoggedIn(): Boolean = coroutineScope {
    AuthorizationLoader(null).invoke(this, null) as Boolean
}
