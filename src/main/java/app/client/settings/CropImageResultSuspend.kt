/*
 * Uploads a cropped image file from disk and, when the server reports success, stores the returned
 * name and URL in uiState, shows the image from that URL and starts editProfile in scope.
 * editProfile sends uiState.fileName as the profile image, so uiState must be filled before that
 * launch. The edit icon's click listener clears the name and path and brings back the photo
 * button. A missing body, a false status or any exception shows the same upload-failed toast.
 */
package app.client.settings

import settings.ProfileFragment
import android.view.View
import api.UploadImageCall
import app.core.RequestHeaders
import app.ui2.ImageLoader
import app.ui2.ViewClickExtensionsKt
import app.model2.Media
import kotlinx.coroutines.CoroutineScope
import net.sydalor.ResponseWrapper
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Handles the result of cropping an image and uploads it to the server.
 * Updates the UI with the newly cropped profile image.
 */
suspend fun ProfileFragment.cropImageResult(imagePath: String) {
        // Exceptions from the upload, the JSON parsing or the UI updates all land in the catch
        // below.
        try {
            // Upload the selected image to the server
            val response = withContext(Dispatchers.IO) { UploadImageCall(File(imagePath), null).invoke(this, null) as ResponseWrapper }

            response.jsonBody?.let {
                // Extract relevant data from JSON
                val dataObj = it.optJSONObject("response")
                // `it != null` always holds inside let, so proceed needs a "response" object whose
                // "status" is true.
                val proceed = it != null && dataObj != null && dataObj.optBoolean("status")
                if (proceed) {
                    // A true status without a "data" object returns silently, with no toast and no
                    // UI change.
                    val result = dataObj?.optJSONObject("data") ?: return
                    // Set the UI state to the newly picked image
                    uiState = Media(0L, null, null, imagePath, imagePath)
                    // fileName holds the server's name for the image, which editProfile later
                    // sends as the profile image.
                    uiState?.apply {
                        fileName = result.optString("name")
                        filePath = result.optString("url")
                    }

                    // Update the UI with the new profile image
                    binding.apply {
                        ImageLoader.`loadImage$default`(ImageLoader.INSTANCE, ivProfileImage, result.optString("url"), imageRadius, false, R.drawable.ic_placeholder_client, null, null, null, 116);
                        setPhotoButtonVisible(false)
                        ivEditImage.visibility = View.VISIBLE
                        // Tapping the edit icon drops the uploaded name and path, so a later
                        // editProfile sends a null profile image.
                        ViewClickExtensionsKt.setOnThrottledClickListener(ivEditImage) {
                            uiState?.apply {
                                fileName = null
                                filePath = null
                            }
                            setPhotoButtonVisible(true)
                            ivEditImage.visibility = View.GONE
                        }
                    }
                    // Launched rather than awaited, so cropImageResult returns before the profile
                    // edit finishes.
                    scope.launch {
                        editProfile()
                    }

                } else {
                    val message =
                        RequestHeaders.getCurrentResources()?.getString(R.string.photo_upload_failed) ?: ""
                    showToast(message)
                }
            } ?: run {
                // Reached when the response has no JSON body.
                val message =
                    RequestHeaders.getCurrentResources()?.getString(R.string.photo_upload_failed) ?: ""
                showToast(message)
            }
        } catch (e: Exception) {
            val message =
                RequestHeaders.getCurrentResources()?.getString(R.string.photo_upload_failed) ?: ""
            showToast(message)
            e.printStackTrace()
        }
    }
