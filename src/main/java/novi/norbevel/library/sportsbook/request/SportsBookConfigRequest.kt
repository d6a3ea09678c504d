/*
 * Fetches the sportsbook configuration with a GET to a fixed path, which can be reassigned after
 * construction because it is a stored property.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.NoviRequest

class SportsBookConfigRequest : NoviRequest() {

    override var method: NoviRequest.Method
        get() {
            return NoviRequest.Method.GET
        }
        set(value) {}

    override var path: String = "configuration/sportsbook"

}
