/*
 * Declares a body-less request to the account-info endpoint.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Fetches the account management options of the logged in user.
 */
class AccountInfoRequest : NoviRequest() {

    override var path: String = "useraccount/account-info"

    /**
     * The setter ignores any assignment, so the method stays GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
