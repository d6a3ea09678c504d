/*
 * Builds navigation actions for the live page: one local action to the event screen that carries
 * an eventId argument, plus global actions forwarded unchanged to NavGraphDirections.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.R

class LivePageFragmentDirections private constructor() {
  /**
   * A data class, so two actions with the same eventId compare equal. The id defaults to -1 when
   * none is given.
   */
  private data class ActionLivePageToEvent(
    val eventId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_live_page_to_event

    /**
     * A new Bundle is built on every read and stores eventId under the key "eventId". For example,
     * eventId 42 yields a bundle with eventId=42.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        return result
      }
  }

  companion object {
    fun actionLivePageToEvent(eventId: Int = -1): NavDirections =
        ActionLivePageToEvent(eventId)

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
