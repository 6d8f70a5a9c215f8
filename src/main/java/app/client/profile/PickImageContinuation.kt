/*
 * Asks for storage read and write permissions, and opens the gallery picker through the caller's
 * launcher only when they are granted.
 */
package app.client.profile

import android.Manifest
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

suspend fun ClientProfileFragment.pickImage(
    pickImageLauncher: ActivityResultLauncher<Intent>
) {

    val requiredPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    val granted = requestPermissions(requiredPermissions).granted
    // A denied request returns quietly, with no picker and no message.
    if (granted) {
        pickImageLauncher.launch(
            Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        )
    }

}
