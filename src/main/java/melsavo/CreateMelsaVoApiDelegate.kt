/*
 * Sends the custom gig form to the server and applies the reply to the owning bottom sheet. The
 * values go into a JSON body, and the request runs on the IO dispatcher inside the fragment's
 * main-thread scope. The "status" flag inside the reply's "response" object then picks one of
 * three branches. On success the sheet toasts the message, turns the returned gig into a string
 * map for the fragment's onGigCreated callback, and closes. On failure it shows the server's
 * message, or the wrapper's message, through showError.
 */
package melsavo

import app.base.BaseActivity
import app.util.DataHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import api.request.CreateMelsaVoRequest
import net.sydalor.ResponseWrapper

class CreateMelsaVoApiDelegate(private val fragment: CreateMelsaVoFragment) {

    fun createMelsaVo(
        price: String,
        currency: Int,
        deliveryTime: String,
        deadlineUnit: String?,
        description: String,
        clientChatId: String?
    ) {
        // Returns before launching when the fragment is detached, because the activity cast below
        // needs an attached fragment.
        if (fragment.context == null) return

        fragment.scope.launch {
            val activity1 = fragment.activity as BaseActivity
            activity1.showLoadingDialog()

            val requestData = JSONObject()
            requestData.put("budget_amount", price)
            requestData.put("budget_currency", currency)
            requestData.put("deadline_time", deliveryTime)
            requestData.put("deadline_unit", deadlineUnit)
            requestData.put("description", description)
            // With org.json, putting a null value removes the key, so a null deadlineUnit or
            // clientChatId is left out of the body rather than sent as null.
            requestData.put("client_chat_id", clientChatId)


            // Only the network call moves to IO; the coroutine then resumes on the scope's main
            // dispatcher, so the dialog and toast calls below run on the UI thread.
            val response = withContext(Dispatchers.IO) {
                CreateMelsaVoRequest(requestData, null).invoke(this, null) as ResponseWrapper

            }

            val response1 = response.jsonBody?.optJSONObject("response")

            // Checks attachment again after the suspension, since the sheet may have closed while
            // the request was running.
            if (fragment.context == null) return@launch
            // optBoolean returns false for a missing "status" key, so a "response" object without
            // one takes the false branch; null happens only when jsonBody or "response" is absent.
            when (response1?.optBoolean("status")) {
                true -> {
                    val activity2 = fragment.activity as BaseActivity
                    // The success message is read from inside "response", like the false branch.
                    activity2.dismissLoadingDialog()
                    activity2.showToast(response1?.optString("message") ?: "")
                    
                    // Extract gig data before dismissing
                    val dataObject = response1?.optJSONObject("data")
                    val gigObject = dataObject?.optJSONObject("gig")
                    val gigData = if (gigObject != null) {
                        DataHelpers.parseProduct(gigObject)
                    } else null
                    
                    // Invoke callback with custom gig data
                    val callback = fragment.onGigCreated
                    // The map is built only when a caller has registered a callback; otherwise the
                    // sheet simply closes.
                    if (callback != null) {
                        val gigDataMap = hashMapOf<String, String>()
                        // Every value is stored as a string and only the first package is read, so
                        // an amount of 25 arrives as "25".
                        gigDataMap["gig_id"] = gigData?.id.toString()
                        gigDataMap["title"] = gigData?.title.toString()
                        gigDataMap["price"] = gigData?.packages!![0].amount!!.toString()
                        gigDataMap["currency"] = gigData!!.packages!![0].currency?.name!!
                        gigDataMap["id"] = gigData.packages!![0].id!!.toString()
                        gigDataMap["deadline_time"] = gigData.packages!![0].deadlineTime!!.toString()
                        gigDataMap["deadline_unit"] = gigData.packages!![0].deadlineUnit!!
                        gigDataMap["description"] = gigData.description!!
                        // A new gig is reported as not accepted and with no order yet.
                        gigDataMap["isAccepted"] = "0"
                        gigDataMap["order_id"] = ""

                        callback.invoke(gigDataMap)
                    }
                    
                    // The sheet closes only on success; after a failure it stays open so the user
                    // can send the form again.
                    fragment.dismiss()
                }
                false -> {
                    fragment.showError(response.jsonBody?.optJSONObject("response")?.optString("message"))
                }
                null -> {
                    fragment.showError(response.message)
                }
            }
        }
    }




}
