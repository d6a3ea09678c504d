/*
 * Both constructors fill the same two fields: one parses the error body of a Fuel response with
 * Gson, and the other takes a known path. The message is the HTTP status text, not the message in
 * the body.
 */
package novi.norbevel.library

import com.github.kittinunf.fuel.core.Response
import com.google.gson.Gson

/**
 * A failed server call. Built from a reply, the code is the one in the error body, or the HTTP
 * status when the body carries none. Built from a path and a message, the code is 0.
 */
class ServerException : Exception {

    val code: Int
    val path: String?

    constructor(response: Response) : super(response.responseMessage) {
        // A body that is not JSON makes Gson throw, and the error then counts as absent.
        val error = try {
            Gson().fromJson(String(response.data, Charsets.UTF_8), NoviError::class.java)
        } catch (e: Exception) {
            null
        }
        // Example: a 400 reply with body {"Code": 12} gives 12, and a 500 reply with an HTML body
        // gives 500.
        code = error?.code ?: response.statusCode
        path = response.url.path
    }

    constructor(path: String, message: String?) : super(message) {
        code = 0
        this.path = path
    }
}
