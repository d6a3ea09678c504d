/*
 * Declares the limit session refresh path and pins its method.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Refreshes the limits held in the user session with a GET that has no body.
 */
class UpdateLimitSessionRequest : NoviRequest() {

    override var path: String = "useraccount/update-limit-session"

    /**
     * Assignments are discarded, so the method is always GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
