/*
 * GET request for marketviews/event-info/{betContextId} on baseSBUrl. The path is rebuilt on each
 * read, and assigning method or path has no effect.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class EventInfoRequest(private val betContextId: Int) : NoviRequest() {

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String
        get() {
            return "marketviews/event-info/$betContextId"
        }
        set(value) {}
}
