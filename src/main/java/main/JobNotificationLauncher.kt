/*
 * Consumes a pending notification of the target type from PNotificationDelegate and treats its
 * payload as a job id. It fetches that job's details on the IO dispatcher and opens
 * ProposalsFragment for it in the main content container. The shared fields are cleared before the
 * fetch, whatever its outcome.
 */
package main

import android.util.Log
import api2.JobDetailsFetch
import com.bravoria.client.ui.main.MainActivity
import app.core.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui2.ScreenHelper
import notification.PNotificationDelegate
import app.offers.ui.ProposalsFragment
import app.util.AppUtils
import net.sydalor.ResponseWrapper

class JobNotificationLauncher(
    private val target: String,
    private val mainActivity: MainActivity
) {

    suspend operator fun invoke() {
        val id = PNotificationDelegate.notificationId
        val type = PNotificationDelegate.notificationType
        val payload = PNotificationDelegate.notificationPayload

        // The pending notification is only consumed when its type matches the target
        val consumedId = if (target == type) {
            PNotificationDelegate.notificationId = null
            PNotificationDelegate.notificationType = null
            PNotificationDelegate.notificationPayload = null
            Log.d("PNotificationDelegate", "Consumed notification of type = $type and id = $id")
            payload
        } else null

        // Unlike the order launcher, the payload is used as-is with no numeric check.
        val jobId = consumedId ?: return

        val client = AppConfig.getHttpClient()
        val fetch = withContext(Dispatchers.IO) {
            // The fetch object is called directly inside the IO context, and its result is cast to
            // ResponseWrapper.
            JobDetailsFetch(jobId, client, null).invoke(this, null) as ResponseWrapper

        }
        // The job sits at response.data.job. If any level is missing or not an object,
        // optJSONObject yields null and nothing is shown.
        val jobJson = fetch.jsonBody
            ?.optJSONObject("response")
            ?.optJSONObject("data")
            ?.optJSONObject("job") ?: return

        val proposal = AppUtils.parseJob(jobJson)
        val frag = ProposalsFragment().apply {
            setProposal(proposal)
        }
        ScreenHelper.INSTANCE.replaceFragment(frag, false, false, mainActivity.supportFragmentManager, mainActivity.binding.flMainContent.id, true, null)
    }
}
