/*
 * Declares a body-less GET for the security questions endpoint.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Fetches the list of security questions a user can choose from.
 */
class SecurityQuestionsRequest : NoviRequest() {

    override var path: String = "useraccount/security-questions"

    /**
     * The setter ignores assignments, so the method stays GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
