/*
 * Sends an event search as a GET whose word is carried inside the path string itself, so query
 * "cup" gives "BetSearch/api/search/event?word=cup".
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.NoviRequest

class SearchRequest(private var query: String) : NoviRequest() {

    override var method: Method
        get() {
            return Method.GET
        }
        set(value) {}

    override var path: String
        get() {
            return "BetSearch/api/search/event?word=$query"
        }
        set(value) {}

}
