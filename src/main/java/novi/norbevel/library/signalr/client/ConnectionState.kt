/*
 * HubConnection's states: Connecting, then Connected, Reconnecting after a loss, and Disconnected
 * at rest.
 */
package novi.norbevel.library.signalr.client

enum class ConnectionState {
    Connecting,
    Connected,
    Reconnecting,
    Disconnected
}
