package app.network

/**
 * A piece of network work handed to MultiCallback.invokeCallback, which runs it.
 */
fun interface NetworkCallback {
    fun invoke()
}
