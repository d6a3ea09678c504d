/*
 * A parameterless GET. baseUrl is not overridden, so NoviRequest's own base applies to this path.
 */
package novi.norbevel.library.sportsbook.request.novileague

import novi.norbevel.library.NoviRequest

/**
 * GET for the active questions of the novileague championship.
 */
class ActiveQuestionsChampRequest : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String = "api-promotions/novileague/champ/active-questions"
}
