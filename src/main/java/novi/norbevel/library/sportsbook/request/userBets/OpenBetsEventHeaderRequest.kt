/*
 * Builds a GET request for an event's header on the sportsbook base URL; the path joins the sports
 * content group from shared configuration with the caller's bet context id.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.SportBookStorage

/**
Gets the event header for an event.

#Method
GET

#Path
marketviews/eventheader/{contentGroupId}/{betContextId}

#SDK Provided
contentGroupId
*/

internal class OpenBetsEventHeaderRequest(@JvmField val betContextId: Int) : NoviRequest() {

    private val contentGroupId: Int?
    get() = SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId

    override val baseUrl: String
    get() = ConnectionManagerStorage.shared.baseSBUrl

    override var method: NoviRequest.Method
    get() = Method.GET
    set(value) {}
    /**
     * Recomputed on each read, and assignments are ignored, so callers cannot override the path.
     */
    override var path: String
    get() = "marketviews/eventheader/$contentGroupId/$betContextId"
    set(value) {}
}
