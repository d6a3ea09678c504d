/*
 * Builds the display state for one live game row from a LiveEventsInPlayEventModel. Most values
 * are worked out once at construction from liveGameModel, which is derived from the event's
 * liveData. The score and action interfaces are delegated to other objects, and the time, theme
 * and odds values are exposed through the implemented interfaces. Only scored, elapsedDate and
 * stoppageMatchColor can change afterwards, and goalVisibility and phaseCaption recompute from
 * them on each read. equals compares the shown content, while hashCode depends only on
 * betContextId.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils
import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.ScoreTeam
import norbevel.novi.sportsbook.models.local.LiveGameModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel
import norbevel.novi.sportsbook.utils.extensions.getElapsedAsString
import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

/**
 * A live game view model
 * Extends various interfaces that may be implemented differently
 * depending on where the view model is used
 * (e.g. by providing a new implementation of LiveGameScoreDefault)
 */
data class LiveGameViewModel(
    val liveInPlay: LiveEventsInPlayEventModel,
    val currentLeague: String?,
    val sportId: String?,
    val isLastGameOfLeague: Boolean = false,
    val betItemToOddsTransformation:
        ((BetItem) -> LiveInPlayOddViewModel),
    val isInFavourite: Boolean = false,
    val isLastGameInSports: Boolean = false,
    private val scoreConformer: LiveGameScoreDefault,
    val isInLivePageFragment: Boolean,
) : LiveGameScoreDefault by scoreConformer,
    LiveGameAction by LiveGameActionConformer(),
    IGameTimeTextViewModel,
    HotRightNowViewModelTheme
{

    // This is null when there is no live data to build from, so the fields below fall back to
    // GONE, 0 or UNDEFINED.
    private val liveGameModel: LiveGameModel? = provideLiveGameModel(liveInPlay.liveData)
    private val gameInfoTime: String? = liveGameModel?.gameInfo

    private val hasInfo = liveInPlay.hasBetContextInfo
    // Only the first market's bet items become odds rows, each mapped once here. A missing market
    // or a null item list gives an empty list.
    val betItemModel = liveInPlay.markets.firstOrNull()?.betItems?.map {
        betItemToOddsTransformation.invoke(it)
    } ?: emptyList()

    val icon = SharedSportBookRepository.getFilterIcon(sportId)

    val league: String? = currentLeague

    val teamNames: Pair<String, String> =
        provideTeamNamesAction(liveInPlay)
    val betContextId = liveInPlay.betContextId
    val cards: CardsVisibilityAndText =
        provideCardsVisibility(liveGameModel)
    // VISIBLE only when hasStream is true. Both false and a null model give GONE.
    val hasStreamVisibility = liveGameModel?.hasStream?.let { if (it) { View.VISIBLE } else { View.GONE } } ?: View.GONE // no stream
    val scoreHomeAway = provideGameScore(liveGameModel)
    var scored: ScoreTeam? = null

    // Evaluated on every read from the current value of scored, so later writes to scored
    // change this pair.
    val goalVisibility get() = when(scored) {
        // The pair is (home, away), so only the scoring side's marker is shown.
        null -> Pair(View.GONE, View.GONE)
        ScoreTeam.HOME -> Pair(View.VISIBLE, View.GONE)
        ScoreTeam.AWAY -> Pair(View.GONE, View.VISIBLE)
    }
    // A missing model is passed on as UNDEFINED instead of null.
    val ballPositionVisibility = provideBallPosition(
        liveGameModel?.ballPosition ?: BallPosition.UNDEFINED,
        sportId
    )
    // GONE only when the model reports UNDEFINED. A null model compares unequal and so gives
    // VISIBLE.
    val ballPositionLayout = if (liveGameModel?.ballPosition == BallPosition.UNDEFINED) {
        View.GONE
    } else { View.VISIBLE }

    val favouritesImg = if (!isInFavourite) {
        R.drawable.ic_off_favourites
    } else {
        R.drawable.ic_on_favourites
    }

    override val gameType: GameType? get() = liveGameModel?.gameType

    override val time: String? get() = gameInfoTime

    override val phaseCaption: String?
        get() {
            // For example, caption "2H" with a positive elapsedDate reads "2H-" followed by the
            // elapsed text. When elapsedDate is 0 or negative, the bare caption is returned.
            return if (elapsedDate > 0) {
                StringBuilder().apply {
                    append(liveInPlay.liveData?.phaseCaption)
                    append("-")
                    append(elapsedDate.getElapsedAsString())
                }.toString()
            } else {
                liveInPlay.liveData?.phaseCaption
            }
        }

    override val stoppageTime: String? get() = liveGameModel?.stoppageTime

    // Starts from the model, or 0 when there is none. Writing it later changes what phaseCaption
    // returns.
    override var elapsedDate: Long = liveGameModel?.elapsedDate ?: 0

    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    override val isInPlayPaused get() = liveInPlay.liveData?.isInPlayPaused

    override val isInterrupted get() = liveInPlay.liveData?.isInterrupted

    override val isInPlay get() = liveInPlay.liveData?.isInPlay

    override val isLive get() = liveInPlay.isLive

    // The last-in-sports case is checked first, so a game that is last in both gets 16f.
    val marginBottom: Float = when {
        isLastGameInSports -> { 16f }
        isLastGameOfLeague -> { 0f }
        else -> { 1f }
    }

    override val backgroundColor: Int
        get() {
            // The first value is a drawable and the second a colour, so callers must treat the
            // result as a generic resource id.
            return if (isInLivePageFragment) {
                R.drawable.hot_right_now_bg
            } else {
                R.color.colorPrimaryGreyLight
            }
        }

    override val textOddsColor: Int
        get() {
            return if (isInLivePageFragment) {
                R.color.colorWhiteOpacity
            } else {
                R.color.odd_view_price_brighter
            }
        }

    override val favouriteImgVisibility: Int
        get() = if (isInLivePageFragment) {
            View.VISIBLE
        } else {
            View.GONE
        }

    // Compares what the row displays, with scored covered through goalVisibility. elapsedDate,
    // cards, stoppage values and betContextId are not compared. Two null models match, and
    // otherwise compareContent decides.
    override fun equals(other: Any?): Boolean {

        return other is LiveGameViewModel
        && TextUtils.equals(teamNames.first, other.teamNames.first)
        && TextUtils.equals(teamNames.second, other.teamNames.second)
        && scoreHomeAway == other.scoreHomeAway
        && TextUtils.equals(time, other.time)
        && isLive == other.isLive
        && isInFavourite == other.isInFavourite
        && ballPositionVisibility == other.ballPositionVisibility
        && liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive
        && goalVisibility == other.goalVisibility
        && TextUtils.equals(league, other.league)
        && betItemModel.sameContentWith(other.betItemModel)
        && (
            (liveGameModel == null && other.liveGameModel == null)
            || liveGameModel?.compareContent(other.liveGameModel) == true
        )
    }

    // Uses only betContextId, whereas equals never looks at it.
    override fun hashCode(): Int {
        return betContextId.hashCode()
    }
}
