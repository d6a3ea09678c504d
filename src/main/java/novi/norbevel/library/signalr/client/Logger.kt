/*
 * HubConnection passes every trace line here, such as URLs and state changes.
 */
package novi.norbevel.library.signalr.client

/**
 * Receives the trace of a SignalR connection.
 */
interface Logger {
    fun log(message: String)
}
