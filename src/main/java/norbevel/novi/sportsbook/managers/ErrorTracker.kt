/*
 * Logging helpers that switch on MODE_DEBUG. show writes to logcat at debug level in debug mode
 * and does nothing otherwise. send logs to logcat at the chosen level in debug mode, and in other
 * builds adds a text line to Crashlytics and records the exception there.
 */
package norbevel.novi.sportsbook.managers

import android.text.TextUtils
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ErrorTracker {

    companion object {

        fun show(tag: String, message: String? = "", exception: Exception? = null) {
            if (!MODE_DEBUG) {
                return
            }

            // With a non-empty message and an exception both are logged; an empty or null message
            // logs empty text with whatever exception was passed; otherwise the message alone is
            // logged.
            if (exception != null && !TextUtils.isEmpty(message)) {
                Log.d(tag, message, exception)
            } else if (TextUtils.isEmpty(message)) {
                Log.d(tag, "", exception)
            } else if (exception == null) {
                Log.d(tag, message ?: "")
            } else {
                Log.d(tag, "")
            }
        }

        /**
         * The default exception is created when send is called, so by default a release build
         * records an exception whose stack trace starts in send; passing null explicitly skips
         * recording.
         */
        fun send(type: LogTypes, tag: String, message: String? = "", exception: Exception? = Exception()) {

            if (MODE_DEBUG) {
                when (type) {
                    LogTypes.DEBUG -> Log.d(tag, message, exception)

                    LogTypes.INFO -> Log.i(tag, message, exception)

                    LogTypes.WARN -> Log.w(tag, message, exception)

                    LogTypes.ERROR -> Log.e(tag, message, exception)

                    else -> Log.wtf(tag, message, exception)
                }
            } else if (!MODE_DEBUG) {
                // The breadcrumb reads "type tag message" separated by spaces; a null message
                // appears as the text "null".
                FirebaseCrashlytics.getInstance().log(String.format("%s %s %s", type.value, tag, message))

                // The exception is recorded with the stack trace it already carries.
                exception?.let {
                    FirebaseCrashlytics.getInstance().recordException(
                        it
                    )
                }
            }
        }
    }
}
