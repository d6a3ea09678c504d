/*
 * Declares a POST to the system logout endpoint and sets no body of its own.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Ends the session on the server side when the app logs the user out by itself.
 */
class SystemLogoutRequest : NoviRequest() {

    override var path: String = "useraccount/system-logout"

    /**
     * The empty setter keeps the method POST.
     */
    override var method: Method
        get() = Method.POST
        set(value) {}
}
