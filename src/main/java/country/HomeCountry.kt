package country

/**
 * Holds the action run when its item is clicked (ClickListener kind 13 invokes it; unset does
 * nothing).
 */
class HomeCountry {
    var onItemClick: (() -> Unit)? = null
}
