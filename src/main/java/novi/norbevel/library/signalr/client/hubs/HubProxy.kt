/*
 * A per-hub view of a HubConnection. invoke forwards calls to the connection, and the connection
 * hands incoming hub messages to onEvent, which runs every handler that on registered for that
 * event name.
 */
package novi.norbevel.library.signalr.client.hubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One hub of a HubConnection: calls its server methods and receives the calls the server makes on
 * it. Event names are matched without regard to case.
 */
class HubProxy internal constructor(private val connection: HubConnection, val hubName: String) {

    private val gson = Gson()
    /**
     * Maps each lowercased event name to its handlers, and each handler already wraps the decoding
     * of its argument.
     */
    private val subscriptions = ConcurrentHashMap<String, CopyOnWriteArrayList<(JsonArray) -> Unit>>()

    /**
     * The handler gets the first argument of each call of eventName, read as the given class. A
     * JSON object read as Any arrives as a LinkedTreeMap.
     */
    fun <E> on(eventName: String, handler: (E) -> Unit, parameter: Class<E>) {
        // With no arguments Gson reads null, so the handler gets null; any argument after the
        // first is ignored.
        subscriptions.getOrPut(eventName.lowercase(Locale.US)) { CopyOnWriteArrayList() }.add { args ->
            handler(gson.fromJson(if (args.size() > 0) args[0] else null, parameter))
        }
    }

    /**
     * Calls method on the server's hub with the given arguments. Nothing is sent while the
     * connection is not connected.
     */
    fun invoke(method: String, vararg args: Any?) {
        connection.invoke(hubName, method, args)
    }

    internal fun onEvent(method: String, args: JsonArray) {
        // Handlers run in registration order, on the thread that delivered the socket message.
        subscriptions[method.lowercase(Locale.US)]?.forEach { it(args) }
    }
}
