/*
 * Builds a GET for one pre-live event's market view under the sportsbook base URL, addressed by
 * sport and bet context id with an optional alias segment.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.utils.CommonUtils

class PreLiveEventRequest(private val sport: Int, private val betContextId: Int, private val alias: String?) : NoviRequest() {

    override val baseUrl: String
        get() {
            return ConnectionManagerStorage.shared.baseSBUrl
        }

    override var method: Method
        get() {
            return Method.GET
        }
        set(value) {}

    override var path: String
        get() {
            // The alias segment is appended only when CommonUtils.isEmptyOrNull returns false.
            // Sport 1, context 42 and alias "x" give "marketviews/event/1/42/x", while a null
            // alias gives "marketviews/event/1/42".
            return if (CommonUtils.isEmptyOrNull(alias)) {
                "marketviews/event/$sport/$betContextId"
            } else {
                "marketviews/event/$sport/$betContextId/$alias"
            }
        }
        set(value) {}

}
