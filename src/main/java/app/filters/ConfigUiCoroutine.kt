/*
 * Plays the slide-down animation on the fragment's header container, then suspends the caller for
 * one second before returning.
 */
package app.filters

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.bravoria.client.R

suspend fun configUI(homeFragment: HomeFragment) {
    val slideDown: Animation = AnimationUtils.loadAnimation(
        homeFragment.context,
        R.anim.anim_slide_down
    )
    homeFragment.binding.headerContainer.startAnimation(slideDown)

    kotlinx.coroutines.delay(1000L)
}
