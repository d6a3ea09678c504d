package zendesk.chat

/**
 * Stand-in for the result callback of the Zendesk chat SDK, which is not served here.
 * It is called on the main thread.
 */
interface ChatCallback<T> {
    fun onSuccess(result: T)
    fun onError(reason: String)
}
