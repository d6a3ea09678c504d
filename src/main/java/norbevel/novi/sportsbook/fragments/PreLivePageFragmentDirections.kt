/*
 * Builds the navigation actions the pre-live page can fire. Two actions carry an event id to the
 * live or pre-live event screen, one carries no arguments, and the global actions are passed on
 * unchanged to NavGraphDirections. Callers only get the NavDirections interface, because the
 * concrete classes stay private.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.R

class PreLivePageFragmentDirections private constructor() {
  /**
   * Its event id defaults to -1, while the pre-live action below defaults to 0, so leaving the id
   * out gives a different value for each action.
   */
  private data class ActionPreLivePageToLiveEvent(
    val eventId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_pre_live_page_to_live_event

    /**
     * A fresh Bundle is built on every read, so a change to one returned bundle never reaches the
     * next.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        return result
      }
  }

  private data class ActionPreLivePageToPreLiveEvent(
    val eventId: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_pre_live_page_to_pre_live_event

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        return result
      }
  }

  companion object {
    fun actionPreLivePageToLiveEvent(eventId: Int = -1): NavDirections =
        ActionPreLivePageToLiveEvent(eventId)

    fun actionPreLivePageToPreLiveEvent(eventId: Int = 0): NavDirections =
        ActionPreLivePageToPreLiveEvent(eventId)

    fun actionPreLivePageToNewPreLiveBettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pre_live_page_to_new_pre_live_betting_fragment)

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
