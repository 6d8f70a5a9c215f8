/*
 * Sends this device's Firebase messaging token to the service's update_device_token endpoint as a
 * multipart form, along with the OS tag and the session's currency id and user type, and runs the
 * request through ApiHelpers.executeRequest.
 */
package api

import app.core.AppConfig
import app.pref2.SessionState
import app.util.ApiHelpers
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await
import okhttp3.HttpUrl
import okhttp3.MultipartBody
import okhttp3.Request

suspend fun updateDeviceToken() = coroutineScope {
    val url = HttpUrl.Builder().apply {
        scheme("https")
        host("service.example")
        addPathSegments("api")
        addPathSegment("update_device_token")
    }.build()

    val formBody = MultipartBody.Builder().apply {
        setType(MultipartBody.FORM)
        addFormDataPart("device_os", "android")
        // await suspends until Firebase returns the token. If that task fails, it throws before
        // any request is built or sent.
        addFormDataPart("device_token", FirebaseMessaging.getInstance().token.await())
        addFormDataPart("currency_id", SessionState.currencyId.toString())
        addFormDataPart("user_type", SessionState.userType.toString())
    }
    val request = Request.Builder().apply {
        url(url)
        post(formBody.build())
    }

    ApiHelpers.executeRequest(AppConfig.getHttpClient(), request.build())
}
