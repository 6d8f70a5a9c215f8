/*
 * Uploads one file off the main thread. On success it appends a FileModel to the shared
 * chatMessages list that submitOrderCoroutine later sends, posts the url to messageLiveData and
 * clears canExit until a submit succeeds. On failure it shows the file-specific error, else the
 * general message, else a generic string. The local file is deleted and the loading dialog
 * dismissed after success, failure or a caught exception.
 */
package app.orderdetails

import api.UploadFileCall
import app.model2.FileModel
import app.util.ApiHelpers.getStringOrNull
import com.bravoria.client.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

internal suspend fun OrderDetailsFragment.uploadFileCoroutine(
    file: File,
    label: String?
) {
    try {
        val response =
            withContext(Dispatchers.IO) {
                UploadFileCall(file, label ?: "", null).invoke(this, null) as ResponseWrapper

            }

        if (response.jsonBody?.optJSONObject("response")?.optBoolean("status") == true) {
            val responseData = response.jsonBody?.optJSONObject("response")?.optJSONObject("data")

            // A true status without a data object adds nothing and shows no toast.
            if (responseData != null) {
                val url = responseData.optString("url")
                val filename = responseData.optString("name")

                viewModel.chatMessages.add(FileModel(null, null, filename, url, null, null, null))

                viewModel.messageLiveData.postValue(url)
                canExit = false
                response.jsonBody?.optJSONObject("response")?.optString("message")?.let { showToast(it) }
            }
        } else {
            // The file error takes precedence over the general message
            showToast(
                response.jsonBody?.optJSONObject("response")
                    ?.optJSONObject("errors")
                    ?.let { getStringOrNull(it, "file") }
                    ?: response.jsonBody?.optJSONObject("response")?.let { getStringOrNull(it, "message") }
                    ?: getString(R.string.something_went_wrong)
            )
        }
    } catch (e: Exception) {
        this.showToast(getString(R.string.something_went_wrong))
        e.printStackTrace()
    }
    if (file.exists()) {
        file.delete()
    }
    dismissLoadingDialog()
}
