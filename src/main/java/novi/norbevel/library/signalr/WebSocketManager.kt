/*
 * Keeps one SignalR hub connection per hub type, holds channel joins until the hub is connected,
 * and passes each "sendChange" payload to the subscribers whose key and value match it, publishing
 * them on a shared stream. startWebSocket builds a fresh HubConnection and proxy while holding a
 * one-permit semaphore. observeHubConnection wires that hub's callbacks, and the connected
 * callback moves pendingJoins into previousJoins through join. A countdown timer is reset on each
 * message and connection event; when it runs out it stops the hub, requeues every active join and
 * reconnects. Both join queues and isConnected are shared by the callbacks, coroutines and public
 * calls.
 */
package novi.norbevel.library.signalr

import android.os.CountDownTimer
import android.util.Log

import com.github.kittinunf.fuel.Fuel
import com.google.gson.internal.LinkedTreeMap

import io.reactivex.subjects.PublishSubject

import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Semaphore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.extensions.addAllIfNotContains
import novi.norbevel.library.extensions.addIfNotContains
import novi.norbevel.library.extensions.capitalizeFirstKeyLetter
import novi.norbevel.library.signalr.client.ConnectionState
import novi.norbevel.library.signalr.client.DebugLogger
import novi.norbevel.library.signalr.client.hubs.HubConnection
import novi.norbevel.library.signalr.client.hubs.HubProxy
import novi.norbevel.library.signalr.client.transport.NegotiationResponse
import novi.norbevel.library.sportsbook.SocketSubscriber

/**
 * below class will manage web socket connection and
 * store the data for subscriber
 */

class WebSocketManager(internal val hubType: HubType, private val url: String) {

    /**
     * Set to false whenever a map payload arrives; nothing shown here sets it to true.
     */
    var isFakeUpdate = false
    internal var hubConnection: HubConnection? = null
    private var hubProxy: HubProxy? = null
    /**
     * Subscribers whose join was sent on the current proxy; stop, watchdog expiry and reconnect
     * timeout move them back into pendingJoins so they are joined again after reconnecting.
     */
    internal val previousJoins: ConcurrentLinkedQueue<SocketSubscriber> = ConcurrentLinkedQueue()
    /**
     * Subscribers waiting for the hub to reach Connected; the connected callback joins each one
     * and then clears the queue.
     */
    internal val pendingJoins: ConcurrentLinkedQueue<SocketSubscriber> = ConcurrentLinkedQueue()
    /**
     * Held only through a weak reference, so cancel and start reach the timer only while it has
     * not been collected.
     */
    private var countDownTimer: WeakReference<CountDownTimer>? = null
    private val TAG: String
    /**
     * Set true only by the connected callback and false by stop, close and timeouts;
     * startWebSocket checks it together with the hub state before skipping a restart.
     */
    private var isConnected = false

    internal val semaphore: Semaphore = Semaphore(1, true)

    /**
     * Watchdog length: 15 minutes (900000 ms) for the account hub and 10 seconds (10000 ms) for
     * the others.
     */
    private val delayTimeMilis: Long
        get() {
            return if (hubType == HubType.account)
                (1000 * 60 * 15).toLong()
            else
                (1000 * 10).toLong()
        }

    init {
        TAG = "SignalR ${hubType.nameType}"
    }

    //mark - public methods
    fun startWebSocket() {
        CoroutineScope(Dispatchers.IO).async {
            // The semaphore starts with one permit, so the first start runs at once and every
            // later start waits until a permit is released by connected, closed, error, the
            // watchdog timer, releaseSemaphore or a start that returns early.
            semaphore.acquireUninterruptibly()
            if (isConnected && hubConnection?.state != ConnectionState.Disconnected) {
                releasePermit()
                return@async
            }

            // A hub that is still connecting is left alone. Any other state, including no hub, a
            // disconnected hub or a reconnecting one, gets a brand new HubConnection and proxy in
            // place of the previous objects.
            if (hubConnection?.state != ConnectionState.Connecting) {
                hubConnection = HubConnection(hubType.url, url, true, DebugLogger())
                hubProxy = hubConnection!!.createHubProxy(hubType.nameType)
                // Only payloads deserialized as a LinkedTreeMap are handled; each one resets the
                // watchdog before it is routed by hub type.
                hubProxy!!.on("sendChange", {
                    if (it is LinkedTreeMap<*, *>) {
                        isFakeUpdate = false
                        Log.e(TAG, " receive data : $it")
                        resetCountDownTimer()
                        val message = (it as LinkedTreeMap<String, Any>).capitalizeFirstKeyLetter()
                        when (hubType) {
                            HubType.cacheSB -> handleSportBookMessage(message)
                            HubType.cache -> handleSportBookMessage(message)
                            HubType.account -> handleAccountMessage(message)
                        }
                    }
                }, Any::class.java)
                // Callbacks are registered before start, so connected, closed and error can give
                // back the permit taken above.
                observeHubConnection()
                hubConnection!!.start()
            } else {
                releasePermit()
            }
        }.start()
    }

    /**
     * Requeues every active join so the next start rejoins it, then cancels the watchdog and drops
     * the hub.
     */
    fun stopWebsocket() {
        pendingJoins.addAll(previousJoins)
        previousJoins.clear()
        hubConnection?.stop()
        countDownTimer?.get()?.cancel()
        hubConnection = null
        isConnected = false
    }

    /**
     * Routes a batch by hub state: with no hub or a disconnected one, queue the batch and start;
     * while connecting or reconnecting, queue only; when connected, join each subscriber at once.
     */
    fun joinAtChannels(data: List<SocketSubscriber>) {
        // A closed hub is treated like no hub: queue the joins and reconnect instead of invoking
        // on a dead proxy.
        if (hubConnection == null || hubConnection?.state == ConnectionState.Disconnected) {
            pendingJoins.addAllIfNotContains(data)
            startWebSocket()
            return
        }
        if (hubConnection?.state != ConnectionState.Connected) {
            pendingJoins.addAllIfNotContains(data)
            return
        }
        for (d in data) join(d)
    }

    /**
     * Same three-way routing as joinAtChannels, for a single subscriber.
     */
    fun joinAtChannel(socket: SocketSubscriber) {
        if (hubConnection == null || hubConnection?.state == ConnectionState.Disconnected) {
            pendingJoins.addIfNotContains(socket)
            startWebSocket()
            return
        }

        // Until connected (connecting or reconnecting), joins wait in pendingJoins, as the hub
        // would not send them; the connected callback sends them all.
        if (hubConnection?.state != ConnectionState.Connected) {
            pendingJoins.addIfNotContains(socket)
            return
        }

        join(socket)
    }

    /**
     * Sends leave for every active subscriber on this page and removes it from both queues.
     * Subscribers that are only in pendingJoins are not visited. Removing while iterating is
     * allowed by the queue's weakly consistent iterator.
     */
    fun leaveSubscribers(page: String) {
        previousJoins.forEach { socket ->
            if (page == socket.page) {
                if (pendingJoins.contains(socket))
                    pendingJoins.remove(socket)
                previousJoins.remove(socket)
                hubProxy?.let {
                    Log.e(TAG, " leave from ${socket.key}:${socket.value}")
                    it.invoke("leave", socket.key, socket.value)
                }
            }
        }
    }

    /**
     * Removes the subscriber from both queues whether or not it was joined, and sends leave
     * whenever a proxy exists, whatever the hub state.
     */
    fun leaveSubscriber(socket: SocketSubscriber) {
        pendingJoins.remove(socket)
        previousJoins.remove(socket)
        hubProxy?.let {
            it.invoke("leave", socket.key, socket.value)
        }
    }

    /**
     * Releases a permit unconditionally, unlike releasePermit, which releases only when none is
     * available.
     */
    fun releaseSemaphore() {
        semaphore.release()
    }

    /**
     * Synchronized so that two callbacks cannot both see zero permits and release twice; this path
     * therefore never raises the count above one.
     */
    @Synchronized
    private fun releasePermit() {
        if (semaphore.availablePermits() == 0) semaphore.release()
    }

    // mark - private methods

    private fun urlParams(response: NegotiationResponse): String {
        val structure = linkedMapOf(
            "transport" to "webSockets",
            "clientProtocol" to "1.5",
            URLEncoder.encode("connectionId") to URLEncoder.encode(response.connectionId.toString()),
            URLEncoder.encode("connectionToken") to URLEncoder.encode(response.connectionToken.toString()),
            URLEncoder.encode("connectionData") to URLEncoder.encode("[{\"name\":\"" + "cachenotifications" + "\"}]"),
            URLEncoder.encode("tid") to URLEncoder.encode(ConnectionStorage.uuid.toString())
        )

        val strBuilder = StringBuilder()
        for (entry in structure.entries) {
            if (strBuilder.isNotEmpty()) strBuilder.append("&")
            val str = String.format(Locale.US, "%s=%s", entry.key, entry.value.toString())
            strBuilder.append(str)
        }
        return strBuilder.toString()
    }

    /**
     * Messages without a Key or Type string are dropped. Each active subscriber whose key equals
     * Key and whose value equals Type, and that reports an update, gets the timestamp and the
     * whole message, is published, and then has updateData called.
     */
    private fun handleSportBookMessage(message: LinkedTreeMap<String, Any>) {
        val key = message["Key"] as? String
        val type = message["Type"] as? String
        val timestamp = message["Timestamp"] as? String

        if (key != null && type != null) {
            val socket = SignalRResponse(key, type)
            previousJoins.asSequence()
                    .filter { it.key == socket.Key && it.value == socket.Type }
                    .forEach {
                        if (it.isUpdateAvailiable()) {
                            it.timeStamp = timestamp
                            it.allData = message
                            streamSignalR.onNext(it)
                            it.updateData()
                        }
                    }
        }
    }

    private fun handleAccountMessage(message: LinkedTreeMap<String, Any>) {
        // The id is the first of UserId, SessionId and ProfileId that is present as a String.
        val userId = message["UserId"] as? String ?: message["SessionId"] as? String ?: message["ProfileId"] as? String
        val type = message["Type"] as? String
        // toBoolean yields true only for "true" in any letter case; the flag is null when the
        // field is absent.
        val stringIsKycValid = message["IsKycValid"] as? String
        if (userId != null && type != null) {
            resetCountDownTimer()
            val socket = SignalRAccountResponse(userId, type, stringIsKycValid?.toBoolean())

            // Unlike the sportsbook path, there is no update check and no timestamp; every
            // matching subscriber is published.
            previousJoins.asSequence()
                    .filter { it.key == socket.key.toString() && it.value == socket.Type }
                    .forEach {
                        it.allData = message
                        streamSignalR.onNext(it)
                    }

        }
    }

    /**
     * Does nothing without a proxy. A repeated join sends the invoke again but adds no second
     * entry to previousJoins.
     */
    private fun join(socket: SocketSubscriber) {
        hubProxy?.let {
            if (!previousJoins.contains(socket))
                previousJoins.add(socket)
            Log.e(TAG, " join at ${socket.key}:${socket.value}")
            it.invoke("join", socket.key, socket.value)
        }
    }

    private fun observeHubConnection() {
        resetCountDownTimer()
        // After negotiation, sends the start request with the negotiated id and token and the
        // stored cookies for the hub URL, or an empty cookie if there are none; the response only
        // resets the watchdog.
        hubConnection?.onNegotiationEnd {
            val negotiationResult = hubConnection!!.mNegotitationResponse
            Fuel.get(url + "signalr/start?" + urlParams(negotiationResult))
                    .header(Pair<String, Any>("cookie", ConnectionStorage.getCookiesFor(hubType.url)
                            ?: ""))
                    .response { request, response, result ->
                        resetCountDownTimer()
                    }
        }

        // Joins every queued subscriber before clearing the queue, then frees the permit so a
        // waiting start can check state again.
        hubConnection?.connected {
            isConnected = true
            for (socket in pendingJoins)
                join(socket)
            pendingJoins.clear()
            Log.d("SignalR", "Connected")
            releasePermit()
            resetCountDownTimer()
        }
        hubConnection?.reconnecting {
            Log.d("SignalR", "reconnecting")
        }
        hubConnection?.onTimeOutReconnecting {
            isConnected = false
        }

        // Gives back the permit so that a start blocked on the semaphore can proceed and rebuild
        // the hub.
        hubConnection?.closed {
            Log.d("SignalR", "Connected")
            releasePermit()
            isConnected = false
        }

        hubConnection?.stateChanged { old_state, new_state ->
            Log.e(TAG, " previous state -> $old_state | new state -> $new_state")
            when (new_state) {
                ConnectionState.Disconnected -> {
                    Log.d("SignalR", "Disconnected")
                }
                else -> {}
            }
        }
        // On reconnect timeout, requeues the active joins, stops this hub and starts a fresh one.
        hubConnection?.onTimeOutReconnecting {
            pendingJoins.addAll(previousJoins)
            hubConnection?.stop()
            previousJoins.clear()
            isConnected = false
            startWebSocket()
            resetCountDownTimer()
        }

        // An error also frees the permit, so a failed start does not block later starts.
        hubConnection?.error {
            Log.d("SignalR", "Hub connection error")
            releasePermit()
        }
    }

    /**
     * Runs on an IO coroutine: cancels the previous timer, waits 100 ms, then starts a new timer
     * of delayTimeMilis that ticks each second.
     */
    internal fun resetCountDownTimer() {
        CoroutineScope(Dispatchers.IO).async {
            countDownTimer?.get()?.cancel()
            countDownTimer?.clear()
            System.gc()
            delay(100)
            countDownTimer = WeakReference(object : CountDownTimer(delayTimeMilis, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                // The permit is released before startWebSocket so the restart is not left waiting
                // on a start that never finished. For non-account hubs, each requeued subscriber
                // then gets updateData and is published.
                override fun onFinish() {
                    releasePermit()
                    hubConnection?.stop()
                    resetCountDownTimer()
                    pendingJoins.addAll(previousJoins)
                    previousJoins.clear()
                    startWebSocket()

                    if (hubType == HubType.account) return

                    pendingJoins.forEach {
                        it.updateData()
                        streamSignalR.onNext(it)
                    }
                }
            })
            countDownTimer?.get()?.start()
        }
    }

    companion object {
        /**
         * A single subject shared by every manager; listeners receive subscribers from all hub
         * types.
         */
        val streamSignalR = PublishSubject.create<SocketSubscriber>()

        /**
         * Managers are keyed by the hub's url and nameType.
         */
        private var instance: MutableMap<Pair<String, String>, WebSocketManager> = mutableMapOf()

        /**
         * Creates a manager for a key on first request and returns the same one afterwards; each
         * branch passes hub.url as the connection url.
         */
        fun shared(hub: HubType = HubType.cache): WebSocketManager {
            if (instance[Pair(hub.url, hub.nameType)] == null) {
                val newInstance = when (hub) {
                    HubType.cacheSB -> WebSocketManager(hub, hub.url)
                    HubType.cache -> WebSocketManager(hub, hub.url)
                    HubType.account -> WebSocketManager(hub, hub.url)
                }
                instance[Pair(hub.url, hub.nameType)] = newInstance
            }
            return instance[Pair(hub.url, hub.nameType)]!!

        }
    }
}
