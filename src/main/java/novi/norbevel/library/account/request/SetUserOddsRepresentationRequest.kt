/*
 * Builds a POST that stores the odds representation. The body is rebuilt on every read.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Stores the odds representation by its server value.
 */
class SetUserOddsRepresentationRequest(private val oddsRepresentation: Int) : NoviRequest() {

    override var path: String = "useraccount/update-odds-representation"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            // The Int is sent as a JSON number, e.g. {"oddsRepresentation":1}.
            body.addProperty("oddsRepresentation", oddsRepresentation)
            return body.toString()
        }
        set(value) {}
}
