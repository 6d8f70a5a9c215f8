/*
 * Waits one second, then hides the pull-to-refresh spinner; nothing is reloaded.
 */
package app.category.subcategory

import app.ui.layout.FormBinding
import kotlinx.coroutines.delay
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal suspend fun spinnerRefreshDelay(binding: FormBinding) {
    delay(1000)
    (binding.footerView as SwipeRefreshLayout).isRefreshing = false
}
