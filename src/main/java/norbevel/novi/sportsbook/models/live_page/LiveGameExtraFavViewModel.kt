/*
 * Builds the display state for one live in-play event row from a LiveEventsInPlayEventModel,
 * including score, team names, odds from the first two markets, ball position, stream and
 * favourite flags, and clock data for the game-time view. Score-board and action helpers come
 * through delegation: one set to the passed scoreConformer and the other to a new
 * LiveGameActionConformer. Nearly every value is worked out once during construction, so an
 * instance shows the event as it was when passed in. The equals method compares those shown
 * values, so two rows can be checked for changed content.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils
import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.ScoreTeam
import norbevel.novi.sportsbook.models.local.LiveGameModelExtraScore
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel
import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.PagesConfiguration
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

class LiveGameExtraFavViewModel(
    val liveInPlay: LiveEventsInPlayEventModel,
    val currentLeague: String?,
    val sportId: String?,
    val betItemToOddsTransformation: (BetItem) -> LiveInPlayOddViewModel,
    val isInFavourite: Boolean = false,
    val isCollapsedTag: String? = null,
    private val scoreConformer: LiveGameExtraScoreBoard,
) : LiveGameExtraScoreBoard by scoreConformer, LiveGameAction by LiveGameActionConformer(),
    IGameTimeTextViewModel {

    /**
     * Property initializers run top to bottom, so this must stay above gameInfoTime,
     * hasStreamVisibility, ballPositionVisibility and elapsedDate, which would otherwise read it
     * as null.
     */
    private val liveGameModel: LiveGameModelExtraScore? = provideLiveGameModel(liveInPlay.liveData)
    val scoreHomeAway: DoubleGameScore = provideGameScore(liveInPlay.liveData)
    private val gameInfoTime = liveGameModel?.gameInfo
    private val hasInfo = liveInPlay.hasBetContextInfo
    /**
     * Read from shared storage once, at construction; it is null when there is no configuration or
     * no pages.
     */
    private val iFrame: PagesConfiguration? = SportBookStorage.shared.configuration?.pages
    /**
     * Each bet item of the first market is mapped through betItemToOddsTransformation, giving an
     * empty list when there is no market or it has no bet items; the next property does the same
     * for the second market.
     */
    val betItemModelFirst = liveInPlay.markets.firstOrNull()?.betItems?.map(betItemToOddsTransformation) ?: emptyList()
    val betItemModelSecond = liveInPlay.markets.getOrNull(1)?.betItems?.map(betItemToOddsTransformation) ?: emptyList()

    var scored: ScoreTeam? = null
    val icon: Int = SharedSportBookRepository.getBallIcon(sportId)
    val league = currentLeague
    val teamNames = provideTeamNamesAction(liveInPlay)
    val betContextId = liveInPlay.betContextId
    /**
     * Only a hasStream of true gives VISIBLE; false or a missing model both give GONE.
     */
    val hasStreamVisibility = if (liveGameModel?.hasStream == true) View.VISIBLE else View.GONE
    /**
     * Lazy, so the URL is built on first read, after betContextId is set; the id goes in as a
     * string paired with true.
     */
    val urlFrame: String? by lazy {
        iFrame?.let {
            it.url?.invoke(Pair("$betContextId", true))
        }
    }

    // Shows the goal marker beside the team that scored
    val goalVisibility = when (scored) {
        null -> Pair(View.GONE, View.GONE)
        ScoreTeam.HOME -> Pair(View.VISIBLE, View.GONE)
        ScoreTeam.AWAY -> Pair(View.GONE, View.VISIBLE)
    }

    /**
     * A missing model or position falls back to BallPosition.UNDEFINED before being passed with
     * sportId.
     */
    val ballPositionVisibility: CurrentBallPosition =
        provideBallPosition(liveGameModel?.ballPosition ?: BallPosition.UNDEFINED, sportId)
    /**
     * Falls back to 0 when there is no live model.
     */
    override var elapsedDate = liveGameModel?.elapsedDate ?: 0L
    override val gameType: GameType? get() = liveGameModel?.gameType
    override val time: String? get() = gameInfoTime
    override val isLive: Boolean? get() = liveInPlay.isLive
    override val isInPlayPaused: Boolean? get() = liveGameModel?.isInPlayPaused
    override val isInterrupted: Boolean? get() = liveGameModel?.isInterrupted
    override val isInPlay: Boolean? get() = liveGameModel?.isInPlay
    override val phaseCaption: String? get() = liveGameModel?.phaseCaption
    override val stoppageTime: String? get() = liveGameModel?.stoppageTime
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    val favouritesImg get() = if (!isInFavourite) R.drawable.ic_off_favourites else R.drawable.ic_on_favourites
    /**
     * These two are opposites: with no collapsed tag the button shows and the web view is hidden,
     * and any tag, even an empty one, swaps them.
     */
    val buttonVisibility get() = if (isCollapsedTag == null) View.VISIBLE else View.GONE
    val webViewVisibility get() = if (isCollapsedTag == null) View.GONE else View.VISIBLE
    var shouldUpdateCookie = false

    /**
     * Compares shown content rather than identity, such as team names, score, time, league and
     * both odds lists; TextUtils.equals counts two null strings as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LiveGameExtraFavViewModel) return false
        return (TextUtils.equals(teamNames.first, other.teamNames.first)
                && TextUtils.equals(teamNames.second, other.teamNames.second)
                && scoreHomeAway == other.scoreHomeAway && TextUtils.equals(time, other.time)
                && isLive == other.isLive && isInFavourite == other.isInFavourite
                && isCollapsedTag == other.isCollapsedTag && ballPositionVisibility == other.ballPositionVisibility
                && liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive &&
                goalVisibility == other.goalVisibility && TextUtils.equals(league, other.league)
                && betItemModelFirst.sameContentWith(other.betItemModelFirst)
                && betItemModelSecond.sameContentWith(other.betItemModelSecond)
                && if (liveGameModel == null && other.liveGameModel == null) true else liveGameModel == other.liveGameModel)
    }

    /**
     * The hash comes from betContextId alone, or 0 when it is null.
     */
    override fun hashCode(): Int {
        return betContextId?.hashCode() ?: 0
    }
}
