package novi.norbevel.library.signalr.client.transport

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to negotiate. The timeouts are in seconds; disconnectTimeout is how long a
 * lost connection may try to reconnect before it is given up.
 */
data class NegotiationResponse(
    @SerializedName("Url") val url: String? = null,
    @SerializedName("ConnectionToken") val connectionToken: String? = null,
    @SerializedName("ConnectionId") val connectionId: String? = null,
    @SerializedName("KeepAliveTimeout") val keepAliveTimeout: Double? = null,
    @SerializedName("DisconnectTimeout") val disconnectTimeout: Double? = null,
    @SerializedName("TryWebSockets") val tryWebSockets: Boolean? = null,
    @SerializedName("ProtocolVersion") val protocolVersion: String? = null
)
