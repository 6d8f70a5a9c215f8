/*
 * Builds one JSON body from the answers held in questionAdapter, posts it on the IO dispatcher and
 * calls callback on a true status. Otherwise it shows the server message or a generic error.
 * Verbal answers go as short_answer text. Both choice kinds are tagged multiple_choices, but one
 * carries a list of checked texts and the other a single selected text. An IOException is reported
 * as no internet, as in fetchQuestionnaireCoroutine.
 */
package app.questionnaire

import api2.PostAnswersCoroutine
import app.core.AppConfig
import app.util.ApiHelpers.getStringOrNull
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import net.sydalor.ResponseWrapper

internal suspend fun QuestionnaireHomeFragment.submitAnswersCoroutine() {
    showLoadingDialog()

    // Throws when the adapter has no list yet, so this may only run after the questionnaire has
    // loaded.
    val items = questionAdapter.items!!

    val rootObj =
        JSONObject().apply {
            put("order_id", retryCount)

            put(
                "answers",
                JSONArray().apply {
                    // Answers follow adapter order, one object per question. For example, a verbal
                    // question with id 4 answered yes becomes question_type short_answer,
                    // question_id 4, answer_text yes.
                    items.forEach {
                        val answerObj =
                            when (it) {
                                is VerbalQuestion -> {
                                    JSONObject().apply {
                                        put("question_type", "short_answer")
                                        put("question_id", it.id)
                                        put("answer_text", it.answer)
                                    }
                                }

                                is MultipleChoiceQuestion -> {
                                    JSONObject().apply {
                                        put("question_type", "multiple_choices")
                                        put("question_id", it.id)
                                        put(
                                            "checked_answers",
                                            JSONArray().apply {
                                                // Only the text of each checked choice is sent; an
                                                // empty selection gives an empty array.
                                                it.answer.forEach {
                                                    put(it.text)
                                                }
                                            }
                                        )
                                    }
                                }

                                is SingleChoiceQuestion -> {
                                    JSONObject().apply {
                                        put("question_type", "multiple_choices")
                                        put("question_id", it.id)
                                        // With nothing selected the value is null, and org.json's
                                        // put with a null value removes the key, so the object
                                        // then lacks selected_choice. A null answer_text behaves
                                        // the same way.
                                        put("selected_choice", it.answer?.text)
                                    }
                                }

                                else -> {
                                    // Any other question type stops the build before a request is
                                    // sent.
                                    throw IllegalStateException("Illegal question type: $it")
                                }
                            }

                        put(answerObj)
                    }
                }
            )
        }

    val result =
        withContext(Dispatchers.IO) {
            PostAnswersCoroutine(rootObj, AppConfig.httpClient, null).invoke(this, null) as ResponseWrapper

        }

    when {
        // Tested before the general exception case, which would otherwise also catch it.
        result.exception is IOException -> showNoInternetDialog()
        result.exception != null -> showGenericErrorDialog()
        else -> {
            if (result.jsonBody?.optJSONObject("response")?.optBoolean("status") == true) {
                callback?.invoke()
            } else {
                val message = result.jsonBody?.optJSONObject("response")?.let { getStringOrNull(it, "message") }

                if (message != null) {
                    showMessageDialog(message)
                } else {
                    showGenericErrorDialog()
                }
            }
        }
    }

    dismissLoadingDialog()
}

/**
 * Coroutine block that runs submitAnswersCoroutine for the given fragment; Java code and ClickListener launch it
 * with the extra completion argument.
 */
class SubmitAnswersCoroutine(private val fragment: QuestionnaireHomeFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored; invoke runs the extension on the stored fragment.
     */
    constructor(fragment: QuestionnaireHomeFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.submitAnswersCoroutine()
    }
}
