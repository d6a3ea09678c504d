/*
 * Declares a body-less GET for the pending withdrawals endpoint.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Fetches the withdrawals that are still pending.
 */
class PendingWithdrawsRequest : NoviRequest() {

    override var path: String = "useraccount/pending-withdraws"

    /**
     * The setter ignores assignments, so the method stays GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
