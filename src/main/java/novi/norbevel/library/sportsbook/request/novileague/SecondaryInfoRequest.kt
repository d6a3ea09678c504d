/*
 * A parameterless GET with a fixed path. The empty setter discards any assignment to method.
 */
package novi.norbevel.library.sportsbook.request.novileague

import novi.norbevel.library.NoviRequest

/**
 * GET for the novileague secondary info (the terms and the extra texts).
 */
class SecondaryInfoRequest : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String = "api-promotions/novileague/secondary-info"
}
