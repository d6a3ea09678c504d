/*
 * Declares a body-less GET for the update funds endpoint.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Fetches the current wallet of the logged in user.
 */
class UpdateFundsRequest : NoviRequest() {

    override var path: String = "useraccount/update-funds"

    /**
     * The setter ignores assignments, so the method stays GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
