/*
 * A parameterless GET of the user's account details; the path and method are fixed, and anything
 * assigned to method is ignored.
 */
package novi.norbevel.library.account.request.userAccount

import novi.norbevel.library.NoviRequest

/**
 * Fetches the account details page model of the logged in user.
 */
class AccountDetailsRequest : NoviRequest() {

    override var path: String = "useraccount/account-details"

    override var method: Method
        get() = Method.GET
        set(value) {}
}
