package app.category

import kotlinx.coroutines.delay

// Stops the SwipeRefreshLayout refreshing indicator after a delay.
class CategoryRefreshStopper(private val fragment: CategoryFragment) {
    suspend operator fun invoke() {
        // Keeps the refresh indicator visible for one second before clearing it.
        delay(1000L)
        fragment.binding.swipeRefresh.isRefreshing = false
    }
}
