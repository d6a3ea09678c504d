/*
 * Issues a GET for the promotions board of one page type. The path is stored once at construction,
 * so pageType "home" yields "api-promotions/noviboard/home", and any later assignment replaces it.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.NoviRequest

class NoviboardRequest(private val pageType: String) : NoviRequest() {

    override var method: Method
        get() {
            return Method.GET
        }
        set(value) {}

    override var path: String = "api-promotions/noviboard/$pageType"

}
