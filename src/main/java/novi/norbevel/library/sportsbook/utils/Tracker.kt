package novi.norbevel.library.sportsbook.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Tracker {
    companion object {
        var fireBase: FirebaseCrashlytics? = null

        /**
         * The default exception is created at call time, so it carries the stack of the current
         * call; an exception passed in is recorded with the stack trace it already carries.
         */
        fun send(sendToFireBase: Boolean? = false, type: LogTypes, tag: String, message: String? = "", exception: Exception? = Exception()) {
            // Does nothing unless sendToFireBase is exactly true; a null is treated as false.
            if (sendToFireBase == true) {
                fireBase?.let {
                    var logMessage: String = "%s %s %s".format(type.value, tag, message)
                    it.log(logMessage)
                }

                exception?.let {
                    fireBase?.recordException(it)
                }
            }
        }

        fun sendServerIPForUser(sendToFireBase: Boolean? = false, serverIP: String? = "", userId: String? = "", endPoint: String) {
            if (sendToFireBase == true) {
                var logMessage: String = "%s %s %s".format(Log.INFO, "ServeIP-User", "$serverIP - $userId")
                // Falls back to the endpoint as user id when userId is null.
                fireBase?.setUserId(userId ?: endPoint)
                fireBase?.setCustomKey("EndPoint", endPoint)
                fireBase?.setCustomKey("UserId", userId ?: "")
                fireBase?.setCustomKey("ServeIP", serverIP ?: "")
                fireBase?.log(logMessage)

                // A null userId becomes the text "null" in the exception message.
                fireBase?.recordException(RuntimeException("$userId"))
            }
        }
    }
}
