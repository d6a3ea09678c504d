/*
 * A parameterless GET for the challenge state. The method setter does nothing, so the method
 * always stays GET.
 */
package novi.norbevel.library.sportsbook.request.novileague

import novi.norbevel.library.NoviRequest

/**
 * GET for the current novileague prediction challenge.
 */
class PredictionChallengeRequest : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String = "api-promotions/novileague/challenge"
}
