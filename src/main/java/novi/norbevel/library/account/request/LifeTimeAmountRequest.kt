/*
 * Declares a body-less GET for the lifetime amount endpoint.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Fetches the lifetime deposit and withdrawal amounts of the logged in user.
 */
class LifeTimeAmountRequest : NoviRequest() {

    override var path: String = "useraccount/lifetime-amount"

    /**
     * Any assignment is ignored, so the method is always GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
