/*
 * Posts a paging request for the user's complaint tickets. The page number and page size are sent
 * as a JSON object body, which is built fresh on each read of body.
 */
package novi.norbevel.library.sportsbook.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class SearchZendeskTicketRequest (private val page: Int?, private val pageSize: Int?) : NoviRequest() {

    override var method: NoviRequest.Method
        get() {
            return NoviRequest.Method.POST
        }
        set(value) {}

    override var body: String?
        get() {
            val jsonBody = JsonObject()
            // A null page or pageSize is added as a JSON null rather than left out.
            jsonBody.addProperty("page", page)
            jsonBody.addProperty("pageSize", pageSize)
            return jsonBody.toString()
        }
        set(value) {}

    override var path: String
        get() {
            return "useraccount/complaint-tickets"
        }
        set(value) {}

}
