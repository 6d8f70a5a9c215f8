/*
 * Uploads the chosen file on the IO dispatcher. On a true status, it records the server's name and
 * URL in formState, sets the photo edit flag, loads the URL into the profile image and sets up
 * deletion. A false or missing status, or any exception, toasts the upload-failed text.
 */
package app.client.profile

import api.UploadImageCall
import app.core.RequestHeaders
import app.model2.Media
import app.ui2.ImageLoader
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import java.io.File
import net.sydalor.ResponseWrapper
import kotlinx.coroutines.withContext

suspend fun ClientProfileFragment.uploadPhoto(
    imagePath: String
) {
    try {

        val file = File(imagePath)

        val data = withContext(Dispatchers.IO) {
            UploadImageCall(file, null).invoke(this, null) as ResponseWrapper
        }


        if (data.jsonBody?.optJSONObject("response")?.optBoolean("status") != true) {
            showToast(RequestHeaders.getCurrentResources()?.getString(R.string.photo_upload_failed) ?: "")
            return
        }

        // A true status implies the response object exists, so these returns fire only on a
        // missing data object, leaving state unchanged and showing no toast.
        val response = data.jsonBody?.optJSONObject("response") ?: return
        val responseData = response.optJSONObject("data") ?: return

        formState = Media(
            0L,
            imagePath,
            null,
            imagePath,
            null
        )

        formState!!.fileName = responseData.optString("name")
        formState!!.filePath = responseData.optString("url")

        // ok to update snapshot, user uploaded a photo
        editedFlags.value = booleanArrayOf(
            editedFlags.value!![0],
            editedFlags.value!![1],
            true,
            editedFlags.value!![3],
            editedFlags.value!![4]
        )

        // update layout preview
        ImageLoader.`loadImage$default`(
            ImageLoader.INSTANCE, binding.ivProfileImage,
            responseData.optString("url"),
            24, false,
            R.drawable.ic_placeholder_client, null, null, null, 116
        )
        setupDeletePicture()

    } catch (e: Exception) {

        showToast(RequestHeaders.getCurrentResources()?.getString(R.string.photo_upload_failed) ?: "")
        e.printStackTrace()

    }
}
