package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.CasinoHistorySearchQuery

class CasinoHistoryRequest(
    private val query: CasinoHistorySearchQuery
) : NoviRequest() {

    override var body: String
        get() {
            // The query is serialised again on each read of body.
            return query.toJson()
        }
        set(_) {}

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var path = "useraccount/casino-history-search"
}
