package app.base

/**
 * A screen that can take part in the host activity's back navigation.
 */
interface BackNavigationAware {
    fun isEnabledForFragment(): Boolean
}
