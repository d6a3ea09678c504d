/*
 * Describes a GET request to the open-bets refresh endpoint; assignments to method are ignored.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest

internal class RefreshUserBetsRequest : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "openbets/refresh"
}
