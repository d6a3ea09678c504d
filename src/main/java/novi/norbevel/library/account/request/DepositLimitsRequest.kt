/*
 * Declares a body-less GET for the deposit limits endpoint.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Fetches the deposit limits of the logged in user.
 */
class DepositLimitsRequest : NoviRequest() {

    override var path: String = "useraccount/deposit-limits"

    /**
     * Any assigned method is ignored, so this stays GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
