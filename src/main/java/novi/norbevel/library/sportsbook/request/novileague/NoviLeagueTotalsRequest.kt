/*
 * A parameterless GET with no body or baseUrl override, only a fixed relative path.
 */
package novi.norbevel.library.sportsbook.request.novileague

import novi.norbevel.library.NoviRequest

/**
 * GET for the novileague totals and leader board.
 */
class NoviLeagueTotalsRequest : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String = "api-promotions/novileague/totals"
}
