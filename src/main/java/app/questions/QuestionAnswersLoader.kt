/*
 * Fetches the questions and answers for an order and passes the outcome to a VideoFragment through
 * updaters posted to its contentLayout, so they run on the UI thread. Before the request it
 * appends a null loader row to the fragment's adapter, once per adapter. A true status hands the
 * parsed list to TagListUpdater, or QuestionStateUpdater with 0 when "result" is absent. An
 * unreadable status shows an error and posts QuestionStateUpdater with 1, and a false status hands
 * the server message to TagListUpdater.
 */
package app.questions

import api.GetOrderQuestionsRequest
import app.core.RequestHeaders
import app.model3.QuestionAnswers
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import evvorix.TagListUpdater
import net.sydalor.ResponseWrapper

class QuestionAnswersLoader(
    private val fragment: VideoFragment,
    private val orderId: Long
) {

    suspend fun load() {

        val adapter = fragment.adapter

        // loaded stays true after the first call, so repeated loads never add a second loader row.
        if (adapter.loaded.not()) {
            adapter.loaded = true
            adapter.items.add(null)
            adapter.notifyItemInserted(adapter.items.size - 1)

        }

        val request = GetOrderQuestionsRequest(orderId, null)
        // Only the request runs on IO; the adapter and view calls around it assume the main
        // thread.
        val response = withContext(Dispatchers.IO) { request.invoke(this, null) as ResponseWrapper }


        if (response?.jsonBody?.optJSONObject("response")?.optBoolean("status") == true) {

            val questionAnswers = response.jsonBody?.optJSONObject("response")
                ?.optJSONArray("result")?.let { array ->
                    arrayListOf<QuestionAnswers>().apply {
                        for (index in 0 until array.length()) {
                            // Entries that are not objects are skipped, and a missing "answer"
                            // array leaves the answer list null.
                            array.optJSONObject(index)?.let {
                                add(
                                    QuestionAnswers(
                                        it.optLong("id"),
                                        it.optString("type"),
                                        it.optString("question"),
                                        it.optJSONArray("answer")?.let { answers ->
                                            arrayListOf<String>().apply {
                                                for (answerIndex in 0 until answers.length()) {
                                                    // Each answer element is read with optString, so
                                                    // non-string elements are added as their string
                                                    // form.
                                                    answers.optString(answerIndex)?.let { answer ->
                                                        add(answer)
                                                    }
                                                }
                                            }
                                        }
                                    )
                                )
                            }
                        }
                    }
                }


            fragment.binding.contentLayout.post(
                questionAnswers?.let { TagListUpdater(fragment, it) }
                    ?: QuestionStateUpdater(fragment, 0)
            )

        } else if (response?.jsonBody?.optJSONObject("response")?.optBoolean("status") == null) {
            // This branch runs when the body or its "response" object is absent, because a missing
            // status key inside a present object reads as false. The wrapper's message is shown,
            // falling back to the generic string and then "".
            fragment.showError(
                response.message
                    ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong)
                    ?: ""
            )
            fragment.binding.contentLayout.post(
                QuestionStateUpdater(fragment, 1)
            )
        } else {
            // The message may be "" when the key is missing, and it is still passed on to
            // TagListUpdater.
            val message = response.jsonBody?.optJSONObject("response")?.optString("message")
            fragment.binding.contentLayout.post(
                TagListUpdater(fragment, message)
            )
        }
    }


}
