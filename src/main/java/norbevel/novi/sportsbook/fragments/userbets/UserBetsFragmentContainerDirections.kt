/*
 * Builds navigation actions leading away from the bets page. Each companion function wraps its
 * arguments in a private NavDirections data class that pairs a fixed action id with an arguments
 * Bundle built from them. The global actions are passed straight through to NavGraphDirections.
 * The constructor is private, so callers reach all of this only through the companion object.
 */
package norbevel.novi.sportsbook.fragments.userbets

import android.os.Bundle
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.R

class UserBetsFragmentContainerDirections private constructor() {
  /**
   * Pre-live event IDs default to 0, while live event IDs below default to -1. A caller that omits
   * the ID therefore gets a different value depending on which action it uses.
   */
  private data class ActionBetsPageToPreLiveEvent(
    val eventId: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_bets_page_to_pre_live_event

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read. The key strings are fixed, so renaming one changes
        // which entry the receiver finds.
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        return result
      }
  }

  /**
   * Defaults to -1 rather than 0, matching actionBetsPageToLiveEvent and actionGlobalLivePageEvent
   * below.
   */
  private data class ActionBetsPageToLiveEvent(
    val eventId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_bets_page_to_live_event

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        return result
      }
  }

  /**
   * captionTitle defaults to the string "0", not to an empty string. isSpecial defaults to false.
   */
  private data class ActionBetsPageToCompetition(
    val eventId: Int = 0,
    val captionTitle: String = "0",
    val isSpecial: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_bets_page_to_competition

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        result.putString("captionTitle", this.captionTitle)
        result.putBoolean("isSpecial", this.isSpecial)
        return result
      }
  }

  companion object {
    public fun actionBetsPageToPreLiveEvent(eventId: Int = 0): NavDirections =
        ActionBetsPageToPreLiveEvent(eventId)

    public fun actionBetsPageToLiveEvent(eventId: Int = -1): NavDirections =
        ActionBetsPageToLiveEvent(eventId)

    public fun actionBetsPageToCompetition(
      eventId: Int = 0,
      captionTitle: String = "0",
      isSpecial: Boolean = false
    ): NavDirections = ActionBetsPageToCompetition(eventId, captionTitle, isSpecial)

    /**
     * These delegate to the graph-wide NavGraphDirections, so this class adds no arguments of its
     * own to them.
     */
    public fun actionGlobalBets(): NavDirections = NavGraphDirections.actionGlobalBets()

    public fun actionGlobalWebFragment(url: String): NavDirections =
        NavGraphDirections.actionGlobalWebFragment(url)

    public fun actionGlobalHorseEvent(eventId: Int = 0, marketId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalHorseEvent(eventId, marketId)

    public fun actionGlobalLivePageEvent(eventId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalLivePageEvent(eventId)

    public fun actionGlobalPreLiveEventFragment(eventId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalPreLiveEventFragment(eventId)
  }
}
