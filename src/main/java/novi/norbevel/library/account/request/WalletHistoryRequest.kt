/*
 * Builds a POST that searches the wallet history. The body is produced by the query object itself.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.TransactionHistorySearchQuery

/**
 * Searches the wallet transactions; the body is the query as JSON.
 */
class WalletHistoryRequest(private val query: TransactionHistorySearchQuery) : NoviRequest() {

    override var path: String = "useraccount/wallet-history-search"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            // The query's toJson is called anew on every read of body, not cached.
            return query.toJson()
        }
        set(value) {}
}
