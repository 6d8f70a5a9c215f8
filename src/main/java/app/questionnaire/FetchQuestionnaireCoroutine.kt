/*
 * Loads the questionnaire for the fragment's userId and sessionId on the IO dispatcher. Each JSON
 * question becomes a VerbalQuestion, SingleChoiceQuestion or MultipleChoiceQuestion in
 * questionAdapter. An IOException shows a no-internet dialog and any other exception a generic
 * one. A missing questions array shows the server message when present, and an empty array goes
 * straight to callback.
 */
package app.questionnaire

import android.util.Log
import api2.GetQuestionnaireCoroutine
import app.core.AppConfig
import app.util.ApiHelpers.getStringOrNull
import app.util.AppUtils.parseChoices
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

internal suspend fun QuestionnaireHomeFragment.fetchQuestionnaireCoroutine() {
    showLoadingDialog()

    val result =
        withContext(Dispatchers.IO) {
            // String templates turn a null userId or sessionId into the text "null" rather than
            // failing.
            GetQuestionnaireCoroutine("$userId", "$sessionId", AppConfig.httpClient, null).invoke(this, null) as ResponseWrapper

        }

    when {
        // Must stay above the general case, since every IOException also matches exception !=
        // null.
        result.exception is IOException -> showNoInternetDialog()
        result.exception != null -> showGenericErrorDialog()
        else -> {
            val questionsArray =
                result.jsonBody?.optJSONObject("response")?.optJSONObject("data")?.optJSONArray("questions")

            if (questionsArray != null) {
                // An empty array means there is nothing to answer, so callback runs and the
                // adapter is left untouched.
                if (questionsArray.length() > 0) {
                    val parsedQuestions = mutableListOf<Question>()

                    val size = questionsArray.length()
                    for (i in 0 until size) {
                        // optJSONObject yields null for entries that are not objects; those are
                        // logged and skipped, so one bad entry does not drop the rest.
                        val obj = questionsArray.optJSONObject(i)

                        if (obj == null) {
                            Log.e("QuestionnaireAPI", "parseApiResponse: Unable to get object at $i")
                            continue
                        }

                        val type = getStringOrNull(obj, "type")

                        when (type) {
                            "text" -> {
                                // The cast yields null when id is not an Int, such as a quoted
                                // string or a number too large for Int, and the question is then
                                // skipped.
                                val id = obj.opt("id") as? Int
                                val question = getStringOrNull(obj, "question")

                                if (id != null && question != null) {
                                    parsedQuestions.add(VerbalQuestion(id, question))
                                } else {
                                    Log.e(
                                        "QuestionnaireAPI",
                                        "parseApiResponse: Both id and question must not be null for text type question"
                                    )
                                }
                            }

                            "radio" -> {
                                val id = obj.opt("id") as? Int
                                val question = getStringOrNull(obj, "question")
                                // parseChoices runs only when options is an array; otherwise the
                                // run block logs and yields null, which makes the check below
                                // reject the question.
                                val possibleAnswers =
                                    obj.optJSONArray("options")?.let { parseChoices(it) }
                                        ?: run {
                                            Log.e(
                                                "QuestionnaireAPI",
                                                "parseApiResponse: Unable to parse options array"
                                            )
                                            null
                                        }

                                if (id != null && question != null && possibleAnswers != null) {
                                    parsedQuestions.add(SingleChoiceQuestion(id, question, possibleAnswers))
                                } else {
                                    Log.e(
                                        "QuestionnaireAPI",
                                        "parseApiResponse: id, question and options must not be null for multi type question"
                                    )
                                }
                            }

                            "multi" -> {
                                val id = obj.opt("id") as? Int
                                val question = getStringOrNull(obj, "question")
                                val possibleAnswers =
                                    obj.optJSONArray("options")?.let { parseChoices(it) }
                                        ?: run {
                                            Log.e(
                                                "QuestionnaireAPI",
                                                "parseApiResponse: Unable to parse options array"
                                            )
                                            null
                                        }

                                if (id != null && question != null && possibleAnswers != null) {
                                    // Each question gets its own fresh empty mutable list, so no
                                    // two questions share one.
                                    parsedQuestions.add(
                                        MultipleChoiceQuestion(
                                            id,
                                            question,
                                            possibleAnswers,
                                            mutableListOf(), true, 16
                                        )
                                    )
                                } else {
                                    Log.e(
                                        "QuestionnaireAPI",
                                        "parseApiResponse: id, question and options must not be null for multi type question"
                                    )
                                }
                            }

                            else -> {
                                // A missing type also lands here, because a null type matches none
                                // of the branches; the entry is logged and dropped instead of
                                // failing the load.
                                Log.e("QuestionnaireAPI", "parseApiResponse: Unrecognized type: $type")
                            }
                        }
                    }

                    // The whole list is replaced, so the full notifyDataSetChanged is used. For
                    // example, three entries of which one has an unknown type give a two-item
                    // list.
                    questionAdapter.items = parsedQuestions
                    questionAdapter.notifyDataSetChanged()
                } else {
                    callback?.invoke()
                }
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

    // Reached on every path that does not throw, including the empty-array callback case.
    dismissLoadingDialog()
}

/**
 * Coroutine block that runs fetchQuestionnaireCoroutine for the given fragment; Java code and ClickListener launch it
 * with the extra completion argument.
 */
class FetchQuestionnaireCoroutine(private val fragment: QuestionnaireHomeFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is accepted and ignored; only the fragment is kept.
     */
    constructor(fragment: QuestionnaireHomeFragment, completion: Continuation<*>?) : this(fragment)

    /**
     * The scope argument is unused; the extension switches to the IO dispatcher itself for the
     * request.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.fetchQuestionnaireCoroutine()
    }
}
