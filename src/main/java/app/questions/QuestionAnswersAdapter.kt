/*
 * A RecyclerView adapter that shows question rows with their answers, a loading row and an
 * empty-message row from one mixed list. items holds QuestionAnswers objects, null for the loader
 * and the VIEW_TYPE_EMPTY Int as the empty marker. getItemViewType maps each entry by these
 * markers, and the create and bind steps branch on the result. Setting emptyText wipes the list
 * down to the single empty marker. QuestionAnswersLoader uses loaded to add the loader row only
 * once.
 */
package app.questions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.base.TypefaceLoader
import app.core.AppConfig
import app.core.RequestHeaders
import items.ChoiceItemBinding
import app.model3.QuestionAnswers
import app.ui.layout.CropImageBinding
import app.ui.layout.QuestionAnswersBinding
import app.util.ParserHelpers
import com.bravoria.client.R
import ui.recycler.ProgressViewHolder
import ui.recycler.TypefaceViewHolder

class QuestionAnswersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any entry that is not null and not the empty marker is cast to QuestionAnswers on bind and
     * throws if it is some other type.
     */
    var items = ArrayList<Any?>()
    /**
     * Set by QuestionAnswersLoader, and never cleared in either file.
     */
    var loaded = false

    /**
     * The default text comes from the current resources, or "" when none are available; only the
     * setter resets the list.
     */
    var emptyText = RequestHeaders.getCurrentResources()?.getString(R.string.no_data) ?: ""
        set(emptyText) {
            field = emptyText
            items.clear()
            items.add(VIEW_TYPE_EMPTY)
            notifyDataSetChanged()
        }

    /**
     * null is checked first. Any Int equal to 4 in items is treated as the empty marker.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item == null -> VIEW_TYPE_LOADER
            item == VIEW_TYPE_EMPTY -> VIEW_TYPE_EMPTY
            else -> VIEW_TYPE_QUESTION_ANSWER
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_QUESTION_ANSWER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_question_answers, parent, false)
                // missingId follows the lookup: it starts as tv_answers and moves to tv_question
                // once tv_answers is found, so the exception names the first view that was not
                // found.
                var missingId = R.id.tv_answers
                val tvAnswers = ParserHelpers.findViewByIdInChildren<TextView>(view, R.id.tv_answers)
                if (tvAnswers != null) {
                    missingId = R.id.tv_question
                    val tvQuestion = ParserHelpers.findViewByIdInChildren<TextView>(view, R.id.tv_question)
                    if (tvQuestion != null) {
                        return QuestionAnswersViewHolder(
                            QuestionAnswersBinding(view as CardView, tvAnswers, tvQuestion, 1)
                        )
                    }
                }
                // One of the required text views is missing from the layout
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            VIEW_TYPE_LOADER -> {
                ProgressViewHolder(
                    ChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            VIEW_TYPE_EMPTY -> {
                val binding = fragments.BaseFragment.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // On bind, this holder's content is cast to CropImageBinding, so the inflated
                // layout has to produce that binding.
                TypefaceViewHolder(binding)
            }

            else -> throw IllegalStateException("Unknown viewtype")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is QuestionAnswersViewHolder -> {

                val item = items[position] as QuestionAnswers

                holder.binding.run {
                    tvQuestion.text = item.question
                    // Answers are joined with a newline between them and none at the end, so
                    // ["A","B"] gives "A\nB". A null answer list leaves the text empty.
                    val answersStringBuilder = StringBuilder()
                    item.answer?.forEach {
                        if (answersStringBuilder.isNotEmpty()) {
                            answersStringBuilder.append('\n')
                        }
                        answersStringBuilder.append(it)

                    }
                    tvAnswers.text = answersStringBuilder
                }

            }

            is TypefaceViewHolder -> {
                // The empty text is reapplied on every bind, so a new emptyText value also reaches
                // rows that are reused.
                val binding = (holder.binding.content as CropImageBinding)
                (binding.textView as TextView).text = emptyText
            }

        }
    }

    inner class QuestionAnswersViewHolder(val binding: QuestionAnswersBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Typefaces are set once when the holder is created, not on each bind, using the locale at
         * that moment.
         */
        init {
            binding.tvQuestion.typeface = TypefaceLoader.getLightFont(
                AppConfig.getCurrentLocaleCode()
            )

            binding.tvAnswers.typeface = TypefaceLoader.getLightFont(
                AppConfig.getCurrentLocaleCode()
            )
        }
    }

    companion object {

        /**
         * These values only need to be distinct as view types; VIEW_TYPE_EMPTY is also stored in
         * items as the marker value.
         */
        private const val VIEW_TYPE_QUESTION_ANSWER = 2
        private const val VIEW_TYPE_LOADER = 3
        private const val VIEW_TYPE_EMPTY = 4

    }

}
