/*
 * A parameterless GET with a fixed novileague-euro path. The method setter discards assignments.
 */
package novi.norbevel.library.sportsbook.request.novileague_euro

import novi.norbevel.library.NoviRequest

/**
 * GET for the top players of the multiple-question novileague.
 */
class MultipleTopPlayersRequest : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String = "api-promotions/novileague-euro/top-players"
}
