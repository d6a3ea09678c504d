/*
 * Describes a GET on openbets for one page of results, sent with the default URL parameters plus a
 * page entry.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest

/**
 * GET for one page of the user's open bets; the page goes with the default url params.
 */
internal class UserOpenBetsRequest(private val currentPage: Int) : NoviRequest() {

    override var queryParameter: Map<String, String>
        get() {
            // Each read puts page into the map that defaultUrlParams returns. Page 3 gives page=3
            // and replaces any page key already in that map.
            return defaultUrlParams.apply {
                put("page", currentPage.toString())
            }
        }
        set(value) {}

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String = "openbets"
}
