package app.authentication

import api2.ResendEmailCoroutine
import app.core.appResources
import app.coroutines.CoroutineLauncher
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers

/**
 * Back navigation stays disabled while the request runs. email must be non-null, or this throws.
 */
suspend fun ResendEmailFragment.resendEmail() {
    enableActivityBack()

    val response = CoroutineLauncher.runOn(
        context = Dispatchers.IO,
        ResendEmailCoroutine(email!!)
    )

    val json = response.jsonBody?.optJSONObject("response")

    val status = json?.optBoolean("status")

    // A missing body or status falls through to the generic message.
    when (status) {
        false -> showToast(response.jsonBody?.optJSONObject("response")?.optString("message"))
        true -> showToast(response.jsonBody?.optJSONObject("response")?.optString("message"))
        else -> showToast(appResources()?.getString(R.string.something_went_wrong) ?: "")
    }

    disableActivityBack()
}
