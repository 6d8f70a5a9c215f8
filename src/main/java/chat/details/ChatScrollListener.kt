package chat.details

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the chat's floating date header on the date of the messages in view, and offers the
 * scroll-back header while older messages are shown. Scrolling away from the newest message stops
 * new messages from moving the list.
 */
class ChatScrollListener(private val fragment: ChatDetailsFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy != 0) fragment.autoScroll = false
        fragment.updateDateHeader()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) fragment.updateScrollButton()
    }
}
