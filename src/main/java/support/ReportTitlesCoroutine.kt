/*
 * Fetches the list of order-report titles and fills the fragment's issue spinner with them. run
 * makes the call on the IO dispatcher and hides the loader before branching, so the loader is
 * cleared on every outcome. A true status parses the titles into fragment.issueTypes. A false
 * status, or no usable body, shows an error toast instead.
 */
package support

import api2.GetOrderReportingTitlesCoroutine
import app.core.RequestHeaders
import app.model.ReportTitle
import ui.localespinner.LocaleSpinnerAdapter
import com.bravoria.client.R
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper
import kotlinx.coroutines.Dispatchers

class ReportTitlesCoroutine(val fragment: SupportFragment) {
    suspend fun run() {
        // The cast throws if the call does not return a ResponseWrapper.
        val response = withContext(Dispatchers.IO) { GetOrderReportingTitlesCoroutine(null).invoke(this, null) as ResponseWrapper }
        fragment.binding.lvLoading.hideLoading()
        if (response.jsonBody?.optJSONObject("response")?.optBoolean("status") == true) {
            val reportTitles = response.jsonBody?.optJSONObject("response")?.optJSONObject("data")?.optJSONArray("report_titles")
            val list = arrayListOf<ReportTitle>()
            reportTitles?.let { jsonArray ->
                for (i in 0 until jsonArray.length()) {
                    // Entries that are not JSON objects are skipped. A missing id becomes 0 and a
                    // missing title becomes an empty string.
                    jsonArray.optJSONObject(i)?.let { reportJson ->
                        list.add(ReportTitle(reportJson.optInt("id"), reportJson.optString("title")))
                    }
                }
            }
            // Replaced even when empty, so issueTypes never keeps entries from an earlier fetch.
            fragment.issueTypes = list
            if (fragment.issueTypes.isNotEmpty()) {
                // With no titles the spinner keeps whatever adapter it had. Null titles show as
                // empty strings, and positions match issueTypes indices.
                fragment.binding.spnIssue.adapter = LocaleSpinnerAdapter(ArrayList<Any>(fragment.issueTypes.map { it.title ?: "" }))
            }
        } else if (response.jsonBody?.optJSONObject("response")?.optBoolean("status") == false) {
            // A missing status reads as false here, so a response object without a status also
            // lands in this branch.
            val errorMsg = response.jsonBody?.optJSONObject("response")?.optString("message")?.takeIf { it.isNotEmpty() } ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            fragment.showToast(errorMsg)
        } else {
            // Reached only when there is no JSON body or response object.
            val errorMsg = response.message ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            fragment.showToast(errorMsg)
        }
    }
}
