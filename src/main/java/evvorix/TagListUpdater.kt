package evvorix

import app.model2.AppTag
import app.model3.QuestionAnswers
import app.questions.VideoFragment
import app.ui.sheet.BottomSheetPickerTag

/**
 * Updates a list on the UI thread after background work. kind 0 and 1 show the items that match a
 * picker's search (the tag picker BottomSheetPickerTag, the multi-select picker EvvoRix): the
 * adapter takes the filtered list and redraws. kind 2 and 3 end a load of the order questions page
 * (VideoFragment, posted by QuestionAnswersLoader): 2 replaces the loading row with the answers (or
 * the empty state when there are none), 3 shows the server's message in the empty state.
 */
class TagListUpdater : Runnable {
    val kind: Int
    val target: Any
    val value: Any?

    constructor(fragment: BottomSheetPickerTag, data: ArrayList<AppTag>) {
        kind = 0
        target = fragment
        value = data
    }

    constructor(picker: EvvoRix<*>, data: ArrayList<*>) {
        kind = 1
        target = picker
        value = data
    }

    constructor(fragment: VideoFragment, answers: ArrayList<QuestionAnswers>) {
        kind = 2
        target = fragment
        value = answers
    }

    constructor(fragment: VideoFragment, message: String?) {
        kind = 3
        target = fragment
        value = message
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as BottomSheetPickerTag
                fragment.adapter.items = value as ArrayList<AppTag>
                fragment.adapter.notifyDataSetChanged()
            }
            1 -> {
                val picker = target as EvvoRix<Any?>
                picker.adapter.filtered = value as List<Any?>
                picker.adapter.notifyDataSetChanged()
            }
            2 -> {
                val adapter = (target as VideoFragment).adapter
                val answers = value as ArrayList<QuestionAnswers>
                adapter.items.remove(null)
                if (answers.isEmpty()) {
                    adapter.emptyText = adapter.emptyText
                } else {
                    adapter.items.addAll(answers)
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                val adapter = (target as VideoFragment).adapter
                adapter.emptyText = (value as String?) ?: ""
            }
        }
    }
}
