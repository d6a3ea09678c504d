/*
 * Pairs an update request with a refresh request for user-bet listings.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import novi.norbevel.library.NoviRequest

interface BetsUpdateConformer {
    val updateRequest: NoviRequest
    val refreshRequest: NoviRequest
}
