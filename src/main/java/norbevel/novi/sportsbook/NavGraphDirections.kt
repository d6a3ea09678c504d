/*
 * Typed navigation actions for the graph's global actions. Each companion factory wraps its
 * arguments in a private data class. That class's actionId is the action's resource id, and its
 * arguments getter packs the values into a fresh Bundle under the argument names. Callers hand the
 * returned NavDirections to a NavController.
 */
package norbevel.novi.sportsbook

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The global actions of nav_graph; every page's Directions class forwards to these.
 */
class NavGraphDirections private constructor() {
  /**
   * As a data class, two directions with the same url compare equal; the Bundle is rebuilt on
   * every read of arguments.
   */
  private data class ActionGlobalWebFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_web_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  /**
   * Both ids default to 0; for example, actionGlobalHorseEvent(12) puts eventId 12 and marketId 0
   * into the Bundle.
   */
  private data class ActionGlobalHorseEvent(
    val eventId: Int = 0,
    val marketId: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_horse_event

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        result.putInt("marketId", this.marketId)
        return result
      }
  }

  /**
   * Defaults to -1, while the pre-live action defaults to 0, so a caller that omits the id here
   * sends -1.
   */
  private data class ActionGlobalLivePageEvent(
    val eventId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_live_page_event

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        return result
      }
  }

  private data class ActionGlobalPreLiveEventFragment(
    val eventId: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_pre_live_event_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        return result
      }
  }

  companion object {
    /**
     * Has no arguments, so ActionOnlyNavDirections is enough and its arguments Bundle is empty.
     */
    fun actionGlobalBets(): NavDirections = ActionOnlyNavDirections(R.id.action_global_bets)

    fun actionGlobalWebFragment(url: String): NavDirections = ActionGlobalWebFragment(url)

    fun actionGlobalHorseEvent(eventId: Int = 0, marketId: Int = 0): NavDirections =
        ActionGlobalHorseEvent(eventId, marketId)

    fun actionGlobalLivePageEvent(eventId: Int = -1): NavDirections =
        ActionGlobalLivePageEvent(eventId)

    fun actionGlobalPreLiveEventFragment(eventId: Int = 0): NavDirections =
        ActionGlobalPreLiveEventFragment(eventId)
  }
}
