/*
 * Offers the global navigation actions available from the competition screen, each one delegating
 * to NavGraphDirections. The private constructor leaves the companion functions as the only entry
 * point. The live page defaults eventId to -1, while the other event actions default to 0.
 */
package norbevel.novi.sportsbook.fragments

import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphDirections

class CompetitionSingleFragmentDirections private constructor() {
  companion object {
    fun actionGlobalBets(): NavDirections = NavGraphDirections.actionGlobalBets()

    fun actionGlobalWebFragment(url: String): NavDirections =
        NavGraphDirections.actionGlobalWebFragment(url)

    fun actionGlobalHorseEvent(eventId: Int = 0, marketId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalHorseEvent(eventId, marketId)

    fun actionGlobalLivePageEvent(eventId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalLivePageEvent(eventId)

    fun actionGlobalPreLiveEventFragment(eventId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalPreLiveEventFragment(eventId)
  }
}
