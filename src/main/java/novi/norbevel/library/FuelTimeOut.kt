/*
 * Wraps a FuelError that may be null and answers one question about it by walking the cause chain
 * of its exception.
 */
package novi.norbevel.library

import com.github.kittinunf.fuel.core.FuelError
import java.net.SocketTimeoutException

/**
 * Tells whether a failed call failed because the connection or the read timed out.
 */
class FuelTimeOut(private val error: FuelError?) {

    fun isTimeOut(): Boolean {
        // Checking each nested cause means a timeout wrapped in other exceptions still counts; a
        // null error, or a null exception, gives false.
        var cause: Throwable? = error?.exception
        while (cause != null) {
            if (cause is SocketTimeoutException) return true
            cause = cause.cause
        }
        return false
    }
}
