package app.base

/**
 * Receives an object to run: MultiCallback invokes the NetworkCallback it is given.
 */
interface InvokeCallbackListener {
    fun invokeCallback(param: Any)
}
