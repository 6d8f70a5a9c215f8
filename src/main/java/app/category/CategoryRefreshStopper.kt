package app.category

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Stops the SwipeRefreshLayout refreshing indicator after a delay.
class CategoryRefreshStopper(private val fragment: CategoryFragment) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    constructor(fragment: CategoryFragment, completion: Continuation<*>?) : this(fragment)

    /**
     * Lets Java code start this loader as a coroutine block (launch(scope, …, loader)).
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        // Keeps the refresh indicator visible for one second before clearing it.
        delay(1000L)
        fragment.binding.swipeRefresh.isRefreshing = false
    }
}
