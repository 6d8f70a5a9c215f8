/*
 * Asks the server on an IO thread whether this app version is accepted and records the outcome in
 * the activity's navigationHandled flag. For a rejected version it reads the upgrade url and
 * message from the response data. When a url exists it shows a dialog, and listener objects handle
 * its button and dismissal.
 */
package app.splash

import android.net.Uri
import androidx.appcompat.app.AlertDialog
import api.CheckVersionCall
import app.ui.callbacks.DismissListener
import com.bravoria.client.R
import com.bravoria.client.ui.splash.SplashActivity
import app.core.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ApiHelpers
import net.sydalor.ResponseWrapper

/**
 * Checks app version against server.
 * Prompts users for mandatory upgrades.
 */
class VersionCheckJob(private val activity: SplashActivity) {
    suspend operator fun invoke() {
        val localized = AppConfig.getLocalizedResources(AppConfig.getCurrentLocaleCode())
        val httpClient = AppConfig.httpClient

        val versionResponse = withContext(Dispatchers.IO) {
            CheckVersionCall("2.0.13", "3", httpClient, null).invoke(this, null) as ResponseWrapper
        }



        val versionJson = versionResponse.jsonBody
        // With default false, a missing status field counts as rejection. A missing body or
        // response object gives null, which also takes the else branch.
        val status = versionJson?.optJSONObject("response")?.optBoolean("status", false)

        if (status == true) {
            activity.navigationHandled = true
        } else {
            val data = versionJson?.optJSONObject("response")?.optJSONObject("data")

            // A parse failure is caught and treated as no url, so no dialog appears.
            val url = try {
                Uri.parse(data?.let { json -> ApiHelpers.getStringOrNull(json, "url") })
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // The server's message is used when present, and the localized upgrade-required string
            // is the fallback.
            val message = data?.let { json -> ApiHelpers.getStringOrNull(json, "message") }
                ?: localized.getString(R.string.version_control_upgrade_required)

            // Without a url, navigationHandled is left unchanged and no dialog is built.
            if (url != null) {
                activity.navigationHandled = false

                val builder = AlertDialog.Builder(activity)
                builder.setMessage(message)
                builder.setPositiveButton(
                    localized.getString(R.string.version_control_btn_upgrade),
                    UpgradeClickListener(url, localized, activity)
                )
                builder.setOnDismissListener(DismissListener(activity))
                builder.show()
            }
        }
    }
}
