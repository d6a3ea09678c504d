/*
 * Builds a GET to the given polling url with an empty path. The method setter ignores assignments.
 */
package novi.norbevel.library.sportsbook.request.betRadio

import novi.norbevel.library.NoviRequest

/**
 * GET for what the bet radio plays now. The polling url comes whole from BetRadioServiceInfo, so
 * it is the base and the path stays empty.
 */
class BetRadioPlayingNowRequest(private val pollingUrl: String) : NoviRequest() {

    override val baseUrl: String
        get() = pollingUrl

    override var method: Method
        get() = Method.GET
        set(value) {}

    /**
     * Kept empty so that baseUrl alone forms the whole address.
     */
    override var path: String = ""
}
