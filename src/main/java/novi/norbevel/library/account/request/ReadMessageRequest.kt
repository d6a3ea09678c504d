/*
 * Builds a POST that marks one message read. The body carries only the message id.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Marks one inbox message as read.
 */
class ReadMessageRequest(private val messageID: Long) : NoviRequest() {

    override var path: String = "useraccount/read-inbox-message"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            // The Long id is sent as a JSON number, e.g. {"messageId":42}.
            body.addProperty("messageId", messageID)
            return body.toString()
        }
        set(value) {}
}
