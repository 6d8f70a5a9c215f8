package app.client.settings

import settings.ProfileFragment
import app.filters.PendingCallbacks
import app.overlay.PanelController
import app.overlay.HideDialogCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Called when the view is created. Initializes the UI and performs other necessary operations.

 */
suspend fun ProfileFragment.onViewCreated(
    viewModel: PanelController
) {
    // Whatever dispatcher the caller uses, the dialog is hidden on the main thread.
    withContext(Dispatchers.Main) {
        HideDialogCoroutine(viewModel)()
    }

    // Bind profile data
    bindProfileData()

    // Pending actions run only after the profile data is bound.
    PendingCallbacks.runPendingActions()
}
