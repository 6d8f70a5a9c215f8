/*
 * Requests storage read and write permissions and, only if they are granted, opens the system
 * picker for external images through imagePickerLauncher.
 */
package app.client.settings

import settings.ProfileFragment
import android.content.Intent
import android.provider.MediaStore

suspend fun ProfileFragment.requestProfilePicPermission() {
    // Prepare permissions to request
    val permissions = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    // Launch permission request
    val result = requestPermissions(permissions)


    // On denial nothing happens, and a null launcher also skips the pick.
    if (result.granted) {
        // Permission granted
        imagePickerLauncher?.launch(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        )
    }
}
