/*
 * Requests the pre-live navigation menu for one sports content group with a GET to the sportsbook
 * base URL.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class PreliveMenuRequest(private val sportsContentGroupId: Int) : NoviRequest() {

    override val baseUrl: String
        get() {
            return ConnectionManagerStorage.shared.baseSBUrl
        }

    override var method: NoviRequest.Method
        get() {
            return NoviRequest.Method.GET
        }
        set(value) {}

    override var path: String
        get() {
            // The Int id is concatenated as text, so group 5 gives "navigation/menu/5".
            return "navigation/menu/" + sportsContentGroupId
        }
        set(value) {}
}
