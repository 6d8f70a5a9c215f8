/*
 * Hides the photo picker on the main dispatcher, then leaves the screen through the activity's
 * back action.
 */
package app.client.profile

import app.overlay.HideDialogCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClientProfileFragment.clearAndExit() {
    val picker = photoPicker
    withContext(Dispatchers.Main) { HideDialogCoroutine(picker)() }
    requireActivity().onBackPressed()
}
