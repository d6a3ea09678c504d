/*
 * Fetches data from the "api-promotions/betRadio" path with a GET, keeping the base URL inherited
 * from NoviRequest.
 */
package novi.norbevel.library.sportsbook.request.betRadio

import novi.norbevel.library.NoviRequest

class BetRadioServiceRequest: NoviRequest() {
    override var method: Method
        get() {
            return Method.GET
        }
        set(value) {}

    override var path: String = "api-promotions/betRadio"
}
