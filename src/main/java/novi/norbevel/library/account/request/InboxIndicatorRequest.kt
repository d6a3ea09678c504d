/*
 * Declares the inbox indicator path and pins the method to GET.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Asks whether the user has inbox messages; a GET with the default parameters only.
 */
class InboxIndicatorRequest : NoviRequest() {

    override var path: String = "useraccount/inbox-indicator"

    /**
     * Assignments are discarded by the empty setter.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
