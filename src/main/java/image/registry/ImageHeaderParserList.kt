package image.registry

import app.base.BackNavigationAware

/**
 * The back-navigation delegate a BaseActivity hands to its fragments: the screens subscribed to
 * back navigation, in the order they subscribed.
 */
class ImageHeaderParserList {
    private val parsers = ArrayList<BackNavigationAware>()

    fun getParsers(): MutableList<BackNavigationAware> = parsers
}
