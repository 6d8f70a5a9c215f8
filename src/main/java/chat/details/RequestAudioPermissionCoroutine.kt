package chat.details

import android.Manifest

/**
 * Asks for the microphone permission the voice messages need; the user presses the record button
 * again once it is granted.
 */
suspend fun RequestAudioPermissionCoroutine(fragment: ChatDetailsFragment) {
    val result = fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO))
    if (!result.granted) fragment.showError()
}
