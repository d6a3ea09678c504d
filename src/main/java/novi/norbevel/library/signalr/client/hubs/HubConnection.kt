/*
 * Keeps one SignalR hub connection moving through ConnectionState. start negotiates over HTTP and
 * opens the WebSocket. onSocketMessage stores the resume cursor, marks the connection Connected
 * when the server sends S of 1, and hands hub calls to the matching HubProxy. A socket close or
 * failure goes to connectionLost, which schedules reconnect on the shared scheduler thread until
 * the disconnect timeout passes. Every state move goes through the synchronized changeState, and
 * handlers run on the thread that raised the event: an OkHttp thread, the scheduler thread or the
 * thread that called stop.
 */
package novi.norbevel.library.signalr.client.hubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.signalr.client.ConnectionState
import novi.norbevel.library.signalr.client.Logger
import novi.norbevel.library.signalr.client.transport.NegotiationResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * A client of the classic SignalR hubs protocol over a WebSocket: negotiate, then connect, then
 * hub calls both ways. With useDefaultUrl the path "signalr/" is added to url. queryString, when
 * given, is added to every request. Hub proxies must be created before start.
 *
 * A lost connection goes to Reconnecting and tries again every two seconds; when the server's
 * disconnect timeout passes first, the onTimeOutReconnecting handlers run and the connection
 * closes.
 */
class HubConnection(url: String, private val queryString: String?, useDefaultUrl: Boolean, private val logger: Logger) {

    private val baseUrl = (if (url.endsWith("/")) url else "$url/") + (if (useDefaultUrl) "signalr/" else "")
    private val gson = Gson()
    /**
     * Keyed by the lowercased hub name, so each name gets one proxy whatever its case; the keys
     * also make up connectionData.
     */
    private val proxies = ConcurrentHashMap<String, HubProxy>()
    private val invocationId = AtomicInteger(0)

    /**
     * The only socket whose events count; callbacks from any other socket are ignored.
     */
    private var webSocket: WebSocket? = null
    /**
     * The last C value from the server, sent back as messageId when reconnecting.
     */
    private var messageId: String? = null
    private var groupsToken: String? = null
    /**
     * The time of the first loss; later failed attempts leave it unchanged, so the timeout counts
     * from that first loss.
     */
    private var reconnectStartedAt = 0L

    @Volatile
    var state: ConnectionState = ConnectionState.Disconnected
        private set

    /**
     * Set once negotiation succeeds and kept after a disconnect; reading it before any success
     * throws.
     */
    lateinit var mNegotitationResponse: NegotiationResponse

    private val negotiationEndHandlers = CopyOnWriteArrayList<() -> Unit>()
    private val connectedHandlers = CopyOnWriteArrayList<() -> Unit>()
    private val reconnectingHandlers = CopyOnWriteArrayList<() -> Unit>()
    private val timeOutReconnectingHandlers = CopyOnWriteArrayList<() -> Unit>()
    private val closedHandlers = CopyOnWriteArrayList<() -> Unit>()
    private val stateChangedHandlers = CopyOnWriteArrayList<(ConnectionState, ConnectionState) -> Unit>()
    private val errorHandlers = CopyOnWriteArrayList<(Throwable) -> Unit>()

    fun onNegotiationEnd(handler: () -> Unit) { negotiationEndHandlers.add(handler) }
    fun connected(handler: () -> Unit) { connectedHandlers.add(handler) }
    fun reconnecting(handler: () -> Unit) { reconnectingHandlers.add(handler) }
    fun onTimeOutReconnecting(handler: () -> Unit) { timeOutReconnectingHandlers.add(handler) }
    fun closed(handler: () -> Unit) { closedHandlers.add(handler) }
    fun stateChanged(handler: (ConnectionState, ConnectionState) -> Unit) { stateChangedHandlers.add(handler) }
    fun error(handler: (Throwable) -> Unit) { errorHandlers.add(handler) }

    /**
     * connectionData is read each time a URL is built, so a proxy added after start only reaches
     * URLs built later.
     */
    fun createHubProxy(hubName: String): HubProxy {
        return proxies.getOrPut(hubName.lowercase(Locale.US)) { HubProxy(this, hubName) }
    }

    /**
     * Negotiates and opens the WebSocket without blocking the caller. The connected handlers run
     * once the server's first message on the socket says the connection is set up.
     */
    fun start() {
        // A compare-and-set from Disconnected, so a call while the connection is in any other
        // state does nothing.
        if (!changeState(ConnectionState.Disconnected, ConnectionState.Connecting)) return
        // One hub "chat" gives connectionData=%5B%7B%22name%22%3A%22chat%22%7D%5D.
        val negotiate = baseUrl + "negotiate?clientProtocol=$PROTOCOL&connectionData=${encode(connectionData())}" + extraQuery()
        logger.log("negotiate $negotiate")
        // These callbacks run on an OkHttp thread, so the negotiation-end, error and closed
        // handlers run there too.
        client.newCall(request(negotiate).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onError(e)
                disconnect()
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response, and a non-2xx status gives a null body, which counts as
                // a failed negotiation.
                val body = response.use { if (it.isSuccessful) it.body?.string() else null }
                val negotiation = try {
                    body?.let { gson.fromJson(it, NegotiationResponse::class.java) }
                } catch (e: Exception) {
                    null
                }
                // The state check drops a reply that arrives after stop; the state is then already
                // Disconnected, so only the error handlers run.
                if (negotiation == null || negotiation.connectionToken == null || state != ConnectionState.Connecting) {
                    onError(IOException("negotiate failed: ${response.code}"))
                    disconnect()
                    return
                }
                mNegotitationResponse = negotiation
                negotiationEndHandlers.forEach { it() }
                openSocket("connect")
            }
        })
    }

    /**
     * Closes the connection and tells the server to drop it. The closed handlers run once.
     */
    fun stop() {
        if (state == ConnectionState.Disconnected) return
        // The abort call needs the connection token, so it is sent only after a negotiation has
        // succeeded.
        if (::mNegotitationResponse.isInitialized) {
            // Sent without waiting, with an empty body because an OkHttp POST needs one; its
            // result is discarded and disconnect runs at once.
            client.newCall(request(transportUrl("abort")).post(ByteArray(0).toRequestBody()).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {}
                override fun onResponse(call: Call, response: Response) = response.close()
            })
        }
        disconnect()
    }

    internal fun invoke(hubName: String, method: String, args: Array<out Any?>) {
        val socket = webSocket
        // Calls made while Connecting or Reconnecting are dropped, not queued.
        if (state != ConnectionState.Connected || socket == null) {
            logger.log("not connected, $hubName.$method not sent")
            return
        }
        // The first call of send with "hi" on hub chat sends
        // {"H":"chat","M":"send","A":["hi"],"I":"0"}.
        val message = JsonObject().apply {
            addProperty("H", hubName)
            addProperty("M", method)
            add("A", gson.toJsonTree(args))
            addProperty("I", invocationId.getAndIncrement().toString())
        }
        socket.send(message.toString())
    }

    private fun openSocket(action: String) {
        val url = transportUrl(action) + "&tid=${Random.nextInt(11)}"
        logger.log("$action $url")
        // Assigning the new socket here makes callbacks from any earlier socket fail the identity
        // checks below.
        webSocket = client.newWebSocket(request(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                if (webSocket === this@HubConnection.webSocket) onSocketMessage(text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answers the server's close with the same code to finish the close handshake,
                // then handles it as a loss.
                webSocket.close(code, null)
                if (webSocket === this@HubConnection.webSocket) connectionLost()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (webSocket !== this@HubConnection.webSocket) return
                onError(t)
                connectionLost()
            }
        })
    }

    private fun onSocketMessage(text: String) {
        val json = try {
            JsonParser.parseString(text) as? JsonObject
        } catch (e: Exception) {
            null
        } ?: return
        // The cursor and groups token are stored first, so the next reconnect sends the newest
        // values.
        json.get("C")?.takeIf { it.isJsonPrimitive }?.let { messageId = it.asString }
        json.get("G")?.takeIf { it.isJsonPrimitive }?.let { groupsToken = it.asString }
        if (json.get("S")?.takeIf { it.isJsonPrimitive }?.asInt == 1) {
            // Either Connecting or Reconnecting may move to Connected; the connected handlers run
            // only when one of these transitions succeeds, so a repeated S of 1 is ignored.
            if (changeState(ConnectionState.Connecting, ConnectionState.Connected) ||
                changeState(ConnectionState.Reconnecting, ConnectionState.Connected)) {
                connectedHandlers.forEach { it() }
            }
        }
        (json.get("M") as? JsonArray)?.forEach { item ->
            val message = item as? JsonObject ?: return@forEach
            // Items without H or M are skipped, a hub with no proxy is ignored, and a missing A
            // gives the handlers an empty array.
            val hub = message.get("H")?.asString ?: return@forEach
            val method = message.get("M")?.asString ?: return@forEach
            proxies[hub.lowercase(Locale.US)]?.onEvent(method, message.get("A") as? JsonArray ?: JsonArray())
        }
        json.get("E")?.let { logger.log("invocation ${json.get("I")} failed: $it") }
        if (json.get("T")?.takeIf { it.isJsonPrimitive }?.asInt == 1) connectionLost()
    }

    private fun connectionLost() {
        when (state) {
            ConnectionState.Connected -> {
                if (!changeState(ConnectionState.Connected, ConnectionState.Reconnecting)) return
                reconnectStartedAt = System.currentTimeMillis()
                reconnectingHandlers.forEach { it() }
                scheduler.schedule(Runnable { reconnect() }, RECONNECT_DELAY, TimeUnit.MILLISECONDS)
            }
            // A failed reconnect attempt schedules the next one while reconnectStartedAt stays as
            // it is, so all attempts share one timeout.
            ConnectionState.Reconnecting -> scheduler.schedule(Runnable { reconnect() }, RECONNECT_DELAY, TimeUnit.MILLISECONDS)
            // A failure before the first S of 1 is not retried, and the connection closes.
            ConnectionState.Connecting -> disconnect()
            ConnectionState.Disconnected -> {}
        }
    }

    private fun reconnect() {
        // A stop during the delay leaves the state Disconnected, so the pending attempt does
        // nothing.
        if (state != ConnectionState.Reconnecting) return
        // Seconds become milliseconds: the default 30.0 gives 30000, so an attempt that starts
        // 30.5 s after the first loss gives up.
        val timeout = ((mNegotitationResponse.disconnectTimeout ?: DEFAULT_DISCONNECT_TIMEOUT) * 1000).toLong()
        if (System.currentTimeMillis() - reconnectStartedAt > timeout) {
            // The timeout handlers run while the state is still Reconnecting, before the state
            // change and the closed handlers.
            timeOutReconnectingHandlers.forEach { it() }
            disconnect()
            return
        }
        openSocket("reconnect")
    }

    private fun disconnect() {
        val oldState = state
        if (oldState == ConnectionState.Disconnected) return
        // The field is cleared before close, so the closing socket's own callbacks fail the
        // identity checks and cannot start a reconnect.
        webSocket?.let {
            webSocket = null
            it.close(1000, null)
        }
        // The closed handlers run only if this call made the transition, so they do not run twice
        // for one disconnect.
        if (changeState(oldState, ConnectionState.Disconnected)) closedHandlers.forEach { it() }
    }

    private fun onError(error: Throwable) {
        logger.log("error: $error")
        errorHandlers.forEach { it(error) }
    }

    /**
     * The check and write happen under the object's lock, so two threads cannot make the same
     * transition; the state-changed handlers also run under that lock.
     */
    @Synchronized
    private fun changeState(from: ConnectionState, to: ConnectionState): Boolean {
        if (state != from) return false
        state = to
        logger.log("$from -> $to")
        stateChangedHandlers.forEach { it(from, to) }
        return true
    }

    private fun transportUrl(action: String): String {
        // Only reconnect URLs carry the resume data; messageId is sent empty when none has
        // arrived, and groupsToken is left out when it is absent.
        val reconnectParams = if (action == "reconnect") {
            "&messageId=${encode(messageId ?: "")}" + (groupsToken?.let { "&groupsToken=${encode(it)}" } ?: "")
        } else ""
        // Action connect with token "a b" gives baseUrl +
        // "connect?transport=webSockets&clientProtocol=1.5&connectionToken=a+b&connectionData=..."
        // plus any extra query.
        return baseUrl + action + "?transport=webSockets&clientProtocol=$PROTOCOL" +
            "&connectionToken=${encode(mNegotitationResponse.connectionToken ?: "")}" +
            "&connectionData=${encode(connectionData())}" + reconnectParams + extraQuery()
    }

    /**
     * Two hubs a and b give [{"name":"a"},{"name":"b"}], and no proxies give [].
     */
    private fun connectionData(): String = proxies.keys.joinToString(",", "[", "]") { "{\"name\":\"$it\"}" }

    /**
     * Null or empty adds nothing, and "x=1" adds "&x=1", so queryString is given without a leading
     * separator.
     */
    private fun extraQuery(): String = queryString?.takeIf { it.isNotEmpty() }?.let { "&$it" } ?: ""

    private fun request(url: String): Request.Builder = Request.Builder().url(url).apply {
        ConnectionStorage.getCookiesFor(baseUrl)?.let { header("Cookie", it) }
    }

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    private companion object {
        const val PROTOCOL = "1.5"
        const val RECONNECT_DELAY = 2000L
        const val DEFAULT_DISCONNECT_TIMEOUT = 30.0

        // A read timeout of 0 means none, so a quiet long-lived socket is not cut off; all
        // connections share this client.
        val client: OkHttpClient = OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build()
        // One daemon thread, shared by all connections, runs every reconnect attempt and does not
        // keep the process alive.
        val scheduler = Executors.newSingleThreadScheduledExecutor { Thread(it, "SignalR").apply { isDaemon = true } }
    }
}
