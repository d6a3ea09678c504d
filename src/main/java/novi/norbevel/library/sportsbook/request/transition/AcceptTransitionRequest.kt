/*
 * Describes a GET to useraccount/accept-transition. Method and path have getters that ignore
 * assignments, so neither can change.
 */
package novi.norbevel.library.sportsbook.request.transition

import novi.norbevel.library.NoviRequest

/**
 * Accept transition request model
 *
 */
internal class AcceptTransitionRequest : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(_) {}

    override var path: String
        get() = "useraccount/accept-transition"
        set(_) {}
}
