package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.internal.models.GameType

/**
 * Live event header model for sport type: American Football
 *
 * @property homeAwayNames: Name of home and away team
 * @property tooltipText: Tooltip text lines
 * @property isLive: boolean indicating if the game is live
 * @property isInPlay: boolean indicating if the game is in play
 * @property elapsedDate: game start/elapsed time
 * @property stoppageTime: stoppage time of the game
 * @property sportCategory: sport category of the header
 * @property gameType: game type of the live event
 * @property regionImageUrl: URL of the region image shown in the header
 * @property time: game time of the live event
 * @property phaseCaption: text for the match phase
 * @property isInPlayPaused: boolean indicating if the game is paused
 * @property isInterrupted: boolean indicating if the game is interrupted
 * */
data class LiveEventAmericanFootballHeaderModel(
  override val league: String?,
  override val homeAwayNames: Pair<String, String?>?,
  override val tooltipText: List<String>?,

  var competitorHome: GameCompetitor?,
  var competitorAway: GameCompetitor?,

  override var dropdownEventsCount: Int? = 0,
  var scores: List<GameSingleMatchPreviousSets>? = null,
  var currentSet: String? = "",
  override val hasNotificationList: Boolean?,
  var currentGame: Int? = null,
  var sportCategory: EventHeaderType,
  override val gameType: GameType?,

  override val time: String?,
  override val isLive: Boolean?,
  override val isInPlayPaused: Boolean?,
  override val isInterrupted: Boolean?,
  override val isInPlay: Boolean?,
  override val phaseCaption: String?,
  override var elapsedDate: Long,
  override val stoppageTime: String?,
  override val regionImageUrl: String,
  override var stoppageMatchColor: Int? = R.color.colorStoppageTime,
) : IGameTimeTextViewModel, IEventHeaderModel {

  /**
   * Returns a shallow copy made by the data class copy(), so the clone gets its own property
   * slots. Reassigning a var on it, such as elapsedDate, scores or dropdownEventsCount, leaves
   * this instance unchanged. The objects it refers to are not duplicated, though: competitorHome,
   * competitorAway and the scores list are the same instances in both. A change made inside one of
   * those shared objects shows through both header models.
   */
  override fun clone(): IEventHeaderModel = copy()
}
