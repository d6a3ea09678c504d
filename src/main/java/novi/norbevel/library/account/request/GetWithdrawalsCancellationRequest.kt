/*
 * Declares a body-less GET for the withdrawal cancellation settings endpoint.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Fetches whether the user may cancel pending withdrawals.
 */
class GetWithdrawalsCancellationRequest : NoviRequest() {

    override var path: String = "useraccount/withdrawals-cancellation-settings"

    /**
     * The empty setter keeps the method GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
