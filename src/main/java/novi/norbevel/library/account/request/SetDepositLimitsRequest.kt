/*
 * Declares a body-less GET for the account limits endpoint.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Fetches the account limits together with their pending requests.
 */
class SetDepositLimitsRequest : NoviRequest() {

    override var path: String = "useraccount/account-limits"

    /**
     * Any assigned method is dropped, so this stays GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
