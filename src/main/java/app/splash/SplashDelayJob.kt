package app.splash

import kotlinx.coroutines.delay

/**
 * Waits two seconds while the app version is checked.
 */
class SplashDelayJob {
    suspend operator fun invoke() {
        // Suspends for 2000 ms and does nothing else.
        delay(2000L)
    }
}
