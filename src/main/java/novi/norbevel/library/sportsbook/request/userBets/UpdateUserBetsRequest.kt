/*
 * Describes a GET to the open-bets update-for-changes endpoint; path stays assignable, while
 * method assignments are ignored.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest

internal class UpdateUserBetsRequest : NoviRequest() {
    override var path: String = "openbets/updateforchanges"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
