/*
 * Builds the gala entry POST from a full url and a username. Because the getters are fixed and the
 * setters are empty, assigned method or body values are ignored.
 */
package novi.norbevel.library.sportsbook.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

/**
 * POST that enters the user in the gala promotion competition. The url comes whole from the
 * promotion data, so it is the base and the path stays empty.
 */
class GalaPromotionCompetitionRequest(private val url: String, private val username: String) : NoviRequest() {

    override val baseUrl: String
        get() = url

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            // A new JSON object is built on each read, for example {"username":"u1"}.
            val jsonBody = JsonObject()
            jsonBody.addProperty("username", username)
            return jsonBody.toString()
        }
        set(value) {}

    /**
     * Unlike method and body, path is a plain var and can be reassigned.
     */
    override var path: String = ""
}
