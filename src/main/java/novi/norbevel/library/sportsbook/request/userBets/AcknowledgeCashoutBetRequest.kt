/*
 * A POST that acknowledges one open bet's cash out. The body holds only openBetsId.
 */
package novi.norbevel.library.sportsbook.request.userBets

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

/**
 * POST that acknowledges the cash out result of the open bet with the given id.
 */
internal class AcknowledgeCashoutBetRequest(private val openBetsId: Int) : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val jsonBody = JsonObject()
            // For example, id 42 gives {"openBetsId":42}. A new object is built on each read.
            jsonBody.addProperty("openBetsId", openBetsId)
            return jsonBody.toString()
        }
        set(value) {}

    override var path: String = "openbets/acknowledgecashout"
}
