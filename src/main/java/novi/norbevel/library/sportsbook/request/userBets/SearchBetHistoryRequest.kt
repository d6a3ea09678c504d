/*
 * Builds a POST bet-history search whose body is the query serialized to JSON.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistorySearchQuery

class SearchBetHistoryRequest(private val query: BetHistorySearchQuery) : NoviRequest() {

    private var jsonString: String = ""

    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = "useraccount/bet-history-search"
    override var body: String?
        get() = jsonString
        set(value) {}

    /**
     * Serialized once here; the body getter returns this string and ignores assignments.
     */
    init {
        jsonString = query.toJson()
    }

    /**
     * Pairs each status with an integer code, for example LOST is 1.
     */
    enum class UserBetHistoryStatus(val value: Int) {
        WON(0),
        LOST(1),
        CASHEDOUT(2)
    }
}
