/*
 * Builds a GET request for an event's competition header against the sportsbook base URL, with a
 * path made from the configured sports content group and the caller's bet context id.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.SportBookStorage

/**
Gets the competition header for an event.

#Method
GET

#Path
marketviews/competitionheader/{contentGroupId}/{betContextId}

#SDK Provided
contentGroupId
*/

internal class OpenBetsCompetitionHeaderRequest(@JvmField val betContextId: Int) : NoviRequest() {

    private val contentGroupId: Int?
    get() = SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId

    override val baseUrl: String
    get() = ConnectionManagerStorage.shared.baseSBUrl

    override var method: NoviRequest.Method
    get() = Method.GET
    set(value) {}
    /**
     * Recomputed on each read, and assignments are discarded; for betContextId 42 the path ends in
     * /42.
     */
    override var path: String
    get() = "marketviews/competitionheader/$contentGroupId/$betContextId"
    set(value) {}
}
