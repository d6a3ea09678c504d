/*
 * Declares a body-less GET for the inbox messages endpoint.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Fetches the inbox messages of the logged in user.
 */
class InboxMessageRequest : NoviRequest() {

    override var path: String = "useraccount/inbox-messages"

    /**
     * The setter ignores any assignment, so the method stays GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
