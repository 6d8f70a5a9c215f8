package app.client.profile

import app.coroutines.CoroutineLauncher
import app.overlay.HideDialogCoroutine
import kotlinx.coroutines.Dispatchers

suspend fun ClientProfileFragment.clearAndExit() {
    val picker = photoPicker
    // The picker dialog is hidden on the main thread before navigating back.
    CoroutineLauncher.runOn(Dispatchers.Main, HideDialogCoroutine(picker))
    requireActivity().onBackPressed()
}
