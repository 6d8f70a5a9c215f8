package app.questions

/**
 * Posted by QuestionAnswersLoader when a load ends without answers: state 0 (a success without a
 * result list) shows the page's empty state; state 1 (no usable response, the error is already
 * shown) takes the loading row away.
 */
class QuestionStateUpdater(val fragment: VideoFragment, val state: Int) : Runnable {
    override fun run() {
        val adapter = fragment.adapter
        when (state) {
            0 -> adapter.emptyText = adapter.emptyText
            else -> {
                adapter.items.remove(null)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
