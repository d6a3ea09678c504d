/*
 * Each factory forwards its arguments unchanged to the matching NavGraphDirections global action,
 * so this screen adds no actions of its own.
 */
package norbevel.novi.sportsbook.fragments

import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphDirections

class LiveEventFragmentDirections private constructor() {
  companion object {
    fun actionGlobalBets(): NavDirections = NavGraphDirections.actionGlobalBets()

    fun actionGlobalWebFragment(url: String): NavDirections =
        NavGraphDirections.actionGlobalWebFragment(url)

    fun actionGlobalHorseEvent(eventId: Int = 0, marketId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalHorseEvent(eventId, marketId)

    /**
     * The default here is -1, while the other event-id actions default to 0.
     */
    fun actionGlobalLivePageEvent(eventId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalLivePageEvent(eventId)

    fun actionGlobalPreLiveEventFragment(eventId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalPreLiveEventFragment(eventId)
  }
}
