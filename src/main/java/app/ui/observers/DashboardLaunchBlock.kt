package app.ui.observers

import app.core.AppConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block DashboardFragment launches on its lifecycle scope once its view is set up: the bottom
 * bar labels (ObserverDispatcher kind 0) follow the app language from then on.
 */
class DashboardLaunchBlock(val fragment: DashboardFragment, completion: Continuation<Unit>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        AppConfig.localeLiveData.observe(fragment.viewLifecycleOwner, ObserverDispatcher(fragment))
        return Unit
    }
}
