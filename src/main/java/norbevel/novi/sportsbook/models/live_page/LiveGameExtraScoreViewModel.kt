/*
 * Builds the display state for one live in-play game row with an extra score board, deriving odds,
 * visibility flags, margins and icons from a LiveEventsInPlayEventModel once at construction.
 * Score board behaviour is delegated to the passed scoreConformer, and game actions go to a new
 * LiveGameActionConformer. The IGameTimeTextViewModel members read from the game model that the
 * board builds from liveData. Equality compares the displayed content so list updates can spot
 * changed rows, while hashing uses only betContextId.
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
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

data class LiveGameExtraScoreViewModel(
    val liveInPlay: LiveEventsInPlayEventModel,
    val currentLeague: String?,
    val sportId: String?,
    val isLastGameOfLeague: Boolean = false,
    val betItemToOddsTransformation: (BetItem) -> LiveInPlayOddViewModel,
    val isInFavourite: Boolean = false,
    val isLastLeague: Boolean = false,
    private val scoreConformer: LiveGameExtraScoreBoard

) : LiveGameExtraScoreBoard by scoreConformer,
    LiveGameAction by LiveGameActionConformer(),
    IGameTimeTextViewModel {
    /**
     * This may be null, and the members that read it use safe calls, so a null model gives
     * View.GONE for the stream, 0L for elapsedDate and null for the game fields.
     */
    private val liveGameModel: LiveGameModelExtraScore? = provideLiveGameModel(liveInPlay.liveData)
    val scoreHomeAway = provideGameScore(liveInPlay.liveData)

    private val gameInfoTime = liveGameModel?.gameInfo

    private val hasInfo = liveInPlay.hasBetContextInfo

    /**
     * Only the first market's bet items become odds. No markets, or null betItems, give an empty
     * list.
     */
    val betItemModel = liveInPlay.markets.firstOrNull()?.betItems?.map(
        betItemToOddsTransformation
    ) ?: emptyList()

    val league
        get() = currentLeague

    val icon = SharedSportBookRepository.getFilterIcon(sportId)

    val teamNames = provideTeamNamesAction(liveInPlay)

    val betContextId = liveInPlay.betContextId

    var scored: ScoreTeam? = null

    /**
     * A null hasStream counts as false here.
     */
    val hasStreamVisibility = if (liveGameModel?.hasStream == true) View.VISIBLE else View.GONE

    // Evaluated once at construction, so it reflects the value of scored at that time
    val goalVisibility = when (scored) {
        // The first value in the pair is the home marker's visibility and the second is the away
        // marker's.
        null -> Pair(View.GONE, View.GONE)
        ScoreTeam.HOME -> Pair(View.VISIBLE, View.GONE)
        ScoreTeam.AWAY -> Pair(View.GONE, View.VISIBLE)
    }

    /**
     * A missing model or ball position is passed on as BallPosition.UNDEFINED.
     */
    val ballPositionVisibility =
        provideBallPosition(liveGameModel?.ballPosition ?: BallPosition.UNDEFINED, sportId)

    /**
     * A null model makes this comparison false, so the layout is VISIBLE unless the position is
     * exactly UNDEFINED.
     */
    val ballPositionLayout = if (liveGameModel?.ballPosition == BallPosition.UNDEFINED) {
        View.GONE
    } else {
        View.VISIBLE
    }

    /**
     * For example, the last game of the last league gets 16f, the last game of any other league
     * gets 0f, and every other row gets 1f.
     */
    val marginBottom = when {
        isLastLeague && isLastGameOfLeague -> 16f
        isLastGameOfLeague -> 0f
        else -> 1f
    }

    /**
     * This starts from the model's elapsedDate, or 0L without a model.
     */
    override var elapsedDate: Long = liveGameModel?.elapsedDate ?: 0L

    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    val favouritesImg: Int
        get() = if (!isInFavourite) R.drawable.ic_off_favourites else R.drawable.ic_on_favourites

    override val gameType: GameType?
        get() = liveGameModel?.gameType

    override val time: String?
        get() = gameInfoTime

    override val isLive: Boolean? get() = liveInPlay.isLive

    override val isInPlayPaused: Boolean? get() = liveGameModel?.isInPlayPaused

    override val isInterrupted: Boolean? get() = liveGameModel?.isInterrupted

    override val isInPlay: Boolean? get() = liveGameModel?.isInPlay

    override val phaseCaption: String?
        get() = liveGameModel?.phaseCaption

    override val stoppageTime: String?
        get() = liveGameModel?.stoppageTime

    /**
     * TextUtils.equals treats two null strings as equal, and the bet items are compared by content
     * through sameContentWith.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LiveGameExtraScoreViewModel) return false
        return TextUtils.equals(teamNames.first, other.teamNames.first) &&
                TextUtils.equals(teamNames.second, other.teamNames.second) &&
                scoreHomeAway == other.scoreHomeAway &&
                TextUtils.equals(time, other.time) && isLive == other.isLive &&
                isInFavourite == other.isInFavourite &&
                ballPositionVisibility == other.ballPositionVisibility &&
                liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive &&
                goalVisibility == other.goalVisibility &&
                TextUtils.equals(currentLeague, other.currentLeague) &&
                betItemModel.sameContentWith(other.betItemModel) &&
                liveGameModel == other.liveGameModel
    }

    /**
     * Only betContextId feeds the hash, so score or odds changes leave it unchanged.
     */
    override fun hashCode(): Int {
        return betContextId.hashCode()
    }
}
