/*
 * Declares a POST to the logout endpoint and sets no body of its own.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Ends the current user session; nothing is sent but the default parameters.
 */
class LogoutRequest : NoviRequest() {

    override var path: String = "useraccount/logout"

    /**
     * The empty setter keeps the method POST.
     */
    override var method: Method
        get() = Method.POST
        set(value) {}
}
