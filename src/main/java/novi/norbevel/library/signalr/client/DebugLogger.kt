/*
 * A Logger for HubConnection traces; each message becomes one Android log entry, unchanged.
 */
package novi.norbevel.library.signalr.client

import android.util.Log

/**
 * Writes the connection trace to the debug log under the tag "SignalR".
 */
class DebugLogger : Logger {
    override fun log(message: String) {
        Log.d("SignalR", message)
    }
}
