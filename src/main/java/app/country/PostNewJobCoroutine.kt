/*
 * Posts a new job through api2.PostNewJobCoroutine on the IO dispatcher, then handles the JSON
 * "response" object back on the caller's dispatcher. A true status shows a success dialog and then
 * dismisses the bottom sheet's dialog. A false status writes server field errors into the error
 * TextViews of holder.fragment's binding and shows no dialog. A missing status shows a failure
 * dialog with the wrapper's message or a generic string. execute must run inside a coroutine while
 * the fragment is attached, because requireContext throws otherwise.
 */
package app.country

import android.text.SpannableStringBuilder
import android.widget.TextView
import app.core.RequestHeaders
import app.ui2.DialogFactory
import app.ui2.TextHelper
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

/**
 * Coroutine for posting a new job to the server.
 *
 * **Logic flow:**
 * 1. Call [api2.PostNewJobCoroutine] on IO dispatcher
 * 2. Parse the response to extract status, message, and errors
 * 3. Unless the status is false: display success/error dialog with [DialogFactory],
 *    whose button calls [BottomSheetPostNewJob.callback]
 * 4. On failure with errors: display field-specific error messages
 * 5. On success: dismiss dialog via [BottomSheetPostNewJob.dialog]
 */
class PostNewJobCoroutine(
    private val title: String,
    private val description: String,
    private val amount: String,
    private val currencyId: Int?,
    private val countryId: Int?,
    private val cityId: Int?,
    private val deadlineTime: String?,
    private val deadlineUnit: String?,
    private val addresses: ArrayList<String>,
    private val fragment: BottomSheetPostNewJob,
    private val holder: FragmentRef
) {

    suspend fun execute() {
        // The result is cast to ResponseWrapper, so any other return type throws
        // ClassCastException here.
        val response = withContext(Dispatchers.IO) { api2.PostNewJobCoroutine(
            title,
            description,
            amount,
            currencyId,
            deadlineTime,
            deadlineUnit,
            addresses,
            countryId,
            cityId,
            null
        ).invoke(this, null) as ResponseWrapper }

        val json = response.jsonBody

        // optBoolean yields false when "status" is absent, so status is null only when the body or
        // its "response" object is missing.
        val status = json?.optJSONObject("response")?.optBoolean("status")
        var message: String? = null
        var errorMap: Map<String, String>? = null

        if (status == true) {
            // optString returns an empty string for a missing key, so a success without a message
            // shows an empty dialog body.
            message = json?.optJSONObject("response")?.optString("message") ?: ""
        } else if (status == false) {
            message = null
            val errResp = json?.optJSONObject("response")?.optJSONObject("errors")
            val keys = listOf(
                "title", "description", "amount", "currency_id", "country_id",
                "city_id", "deadline_time", "deadline_unit", "address"
            )
            val map = HashMap<String, String>()
            for (key in keys) {
                // A missing field comes back as an empty string and a missing errors object as
                // null, so both are skipped by the check below.
                val value = errResp?.optString(key)
                if (!value.isNullOrEmpty()) {
                    map[key] = value
                }
            }
            // When no known field has an error, errorMap stays null and the false branch below
            // changes nothing on screen.
            errorMap = if (map.isNotEmpty()) map else null
        } else {
            // Reached only when there is no body or no "response" object.
            message = response.message
                ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
        }

        if (status == false) {
            errorMap?.forEach { (key, value) ->
                val binding = holder.fragment.getBinding()
                // "address" maps to no view, so its error is collected but never shown. "amount"
                // and "currency_id" share tvErrorJobBudget, so when both are present the entry the
                // HashMap iterates last wins.
                val errView: TextView? = when (key) {
                    "description" -> binding.tvErrorJobDescription
                    "deadline_time" -> binding.tvErrorJobDeadlineValue
                    "deadline_unit" -> binding.tvErrorJobDeadlineUnit
                    "amount" -> binding.tvErrorJobBudget
                    "country_id" -> binding.tvErrorJobCountry
                    "currency_id" -> binding.tvErrorJobBudget
                    "city_id" -> binding.tvErrorJobCity
                    "title" -> binding.tvErrorJobTitle
                    else -> null
                }

                if (errView != null) {
                    TextHelper.bindText(
                        TextHelper.INSTANCE,
                        errView,
                        value,
                        0, null, false, false, 30
                    )
                }
            }
        } else {
            val ctx = fragment.requireContext()
            val resources = RequestHeaders.getCurrentResources()
            val title = resources?.getString(R.string.label_post_a_job) ?: ""
            val titleColorRes = if (status == true) R.color.lavenderButton
                                else R.color.error_text_field
            // message is non-null here, because the true branch defaults it to an empty string and
            // the null branch also ends with an empty-string fallback.
            val spanText = SpannableStringBuilder(message.toString())
            val iconRes = if (status == true) R.drawable.ic_success
                          else R.drawable.ic_failure
            val positiveText = RequestHeaders.getCurrentResources()
                ?.getString(R.string.btn_done) ?: ""
            val positiveColorRes = if (status == true) R.color.lavenderButton
                                   else R.color.error_text_field
            val positiveTextColorRes = R.color.white

            DialogFactory.`showResponseDialog$default`(
                DialogFactory.INSTANCE,
                ctx,
                title,
                titleColorRes,
                spanText,
                true,
                iconRes,
                positiveText,
                positiveColorRes,
                positiveTextColorRes,
                {
                    // fragment.callback is read when the button is pressed, not when the dialog is
                    // built.
                    fragment.callback?.invoke()
                },
                null, null, null, null,
                false,
                15360
            )
        }

        // On failure the sheet stays open, so field errors remain visible.
        if (status == true) {
            fragment.dialog?.dismiss()
        }
    }
}
