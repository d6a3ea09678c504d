/*
 * A result that can only be built through its two factories; failed alone decides which case
 * holds.
 */
package novi.norbevel.library.models

/**
 * The outcome of a call: either a value or the error that stopped it.
 */
class Response<T> private constructor(val value: T?, val failed: HandledException?) {

    /**
     * A success that holds null, which is possible when T is nullable, still reads as a success.
     */
    val isSuccess: Boolean get() = failed == null

    val isFailed: Boolean get() = failed != null

    companion object {
        fun <T> createOnSuccess(value: T): Response<T> = Response(value, null)

        fun <T> createOnError(error: HandledException): Response<T> = Response(null, error)
    }
}
