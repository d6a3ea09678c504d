/*
 * Posts a lookup of content timestamps to the sportsbook base URL. It sends one key and one
 * content type wrapped in a single-element JSON array.
 */
package novi.norbevel.library.sportsbook.request

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

/**
 * As a data class, its equality, hashCode and copy cover only contentKey and contentType.
 */
data class TimeStampRequest(val contentKey: String?, val contentType: ContentUpdateTypes) : NoviRequest() {

    override val baseUrl: String
        get() {
            return ConnectionManagerStorage.shared.baseSBUrl
        }

    override var method: NoviRequest.Method
        get() {
            return NoviRequest.Method.POST
        }
        set(value) {}

    override var body: String?
        get() {
            val array = JsonArray()
            val obj = JsonObject()
            // A null contentKey is sent as a JSON null.
            obj.addProperty("contentKey", contentKey)
            // contentType is sent through its value property, not as the object itself.
            obj.addProperty("contentType", contentType.value)
            array.add(obj)
            return array.toString()
        }
        set(value) {}

    override var path: String
        get() {
            return "marketviews/findtimestamps"
        }
        set(value) {}
}
