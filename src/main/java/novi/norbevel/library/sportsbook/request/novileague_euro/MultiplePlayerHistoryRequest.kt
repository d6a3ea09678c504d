/*
 * A parameterless GET with a fixed path. No user identifier appears in the path, query or body.
 */
package novi.norbevel.library.sportsbook.request.novileague_euro

import novi.norbevel.library.NoviRequest

/**
 * GET for the user's prediction history in the multiple-question novileague.
 */
class MultiplePlayerHistoryRequest : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String = "api-promotions/novileague-euro/player-history"
}
