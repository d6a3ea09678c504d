/*
 * Declares a body-less GET for the user limits endpoint.
 */
package novi.norbevel.library.account.request.limits

import novi.norbevel.library.NoviRequest

/**
 * Fetches the deposit, loss and time limits of the logged in user.
 */
class GetUserLimitsRequest : NoviRequest() {

    override var path: String = "useraccount/user-limits"

    /**
     * The empty setter keeps the method GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
