/*
 * Gives this screen access to global navigation actions. Every function simply forwards to
 * NavGraphDirections.
 */
package norbevel.novi.sportsbook.fragments.coupon_selections

import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphDirections

/**
 * The private constructor means only the companion functions are used.
 */
class PreLiveCouponEventsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalBets() : NavDirections  = NavGraphDirections.actionGlobalBets()

    fun actionGlobalWebFragment(url: String) : NavDirections =
            NavGraphDirections.actionGlobalWebFragment(url)

    fun actionGlobalHorseEvent(eventId: Int = 0, marketId: Int = 0) : NavDirections = NavGraphDirections.actionGlobalHorseEvent(eventId, marketId)

    /**
     * The default event id here is -1, while the other actions default to 0.
     */
    fun actionGlobalLivePageEvent(eventId: Int = -1) : NavDirections = NavGraphDirections.actionGlobalLivePageEvent(eventId)

    fun actionGlobalPreLiveEventFragment(eventId: Int = 0) : NavDirections = NavGraphDirections.actionGlobalPreLiveEventFragment(eventId)

  }
}
