/*
 * Builds the state of one live headline slide from a HeadlinesBetViewModel. The score board
 * methods are delegated to scoreConformer, and they are called while the object is being built, so
 * scores, the live model and the ball position are fixed at construction. Only isLive reads the
 * headline again on each access. Equality compares what the slide shows, which lets a list tell
 * when a slide needs to be redrawn.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.LiveGameModelExtraScore
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInHeadLinesOddViewModel
import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel
import novi.norbevel.library.sportsbook.internal.models.hasStream

/**
 * Headline for sports scored with a second tally (volleyball, table tennis, ice hockey,
 * baseball). Scores and the live model come from scoreConformer and are built once.
 */
class ExtraScoreHeadLineViewModel(
    val headlinesBetViewModel: HeadlinesBetViewModel,
    val betItemToOddsTransformation: (BetItem) -> LiveInHeadLinesOddViewModel,
    private val scoreConformer: LiveGameExtraScoreBoard
) : LiveGameExtraScoreBoard by scoreConformer, IGameTimeTextViewModel {

    /**
     * This must come before liveGameModel, because property initializers run in declaration order
     * and liveGameModel reads it.
     */
    private val liveData = headlinesBetViewModel.getLiveData()
    /**
     * Through the delegation, this calls scoreConformer; when there is no live data it may be
     * null, and then every override below that depends on it returns null.
     */
    private val liveGameModel: LiveGameModelExtraScore? = provideLiveGameModel(liveData)

    val id: Int = headlinesBetViewModel.betContextId
    val teamHome: String = headlinesBetViewModel.competitor1Caption
    val teamAway: String = headlinesBetViewModel.competitor2Caption
    /**
     * A null imageId is passed on as -1.
     */
    val bgImageUrl: String = SportsUtils.getImageUrl(headlinesBetViewModel.imageId ?: -1)
    val hasStream: Boolean = hasStream(headlinesBetViewModel.liveStreamingCountries)
    /**
     * map always returns a list, so this is never null here, although it may be empty.
     */
    val betItemModel: List<LiveInHeadLinesOddViewModel>? =
        headlinesBetViewModel.betItems.map(betItemToOddsTransformation)

    /**
     * Empty scores when the headline has no live data.
     */
    val scoreHomeAway: DoubleGameScore? = liveData?.let { provideGameScore(it) }

    /**
     * Taken from the first path location; when there are no locations it is null, and that null is
     * passed to the icon and ball lookups.
     */
    private val sportTag: String? = headlinesBetViewModel.pathLocations.firstOrNull()?.marketViewGroupSysname
    val icon: Int = SharedSportBookRepository.getBallIcon(sportTag)
    /**
     * With no live model the position falls back to UNDEFINED.
     */
    val ballPositionVisibility: CurrentBallPosition =
        provideBallPosition(liveGameModel?.ballPosition ?: BallPosition.UNDEFINED, sportTag)

    /**
     * Unlike the properties below, this reads the headline again each time it is accessed.
     */
    override val isLive: Boolean get() = headlinesBetViewModel.isLive()
    override val gameType: GameType? get() = liveGameModel?.gameType
    override val time: String? get() = liveGameModel?.gameInfo
    override val isInPlayPaused: Boolean? get() = liveGameModel?.isInPlayPaused
    override val isInterrupted: Boolean? get() = liveGameModel?.isInterrupted
    override val isInPlay: Boolean? get() = liveGameModel?.isInPlay
    override val phaseCaption: String? get() = liveGameModel?.phaseCaption
    override val stoppageTime: String? get() = liveGameModel?.stoppageTime
    /**
     * Mutable and starts at 0 when there is no live model.
     */
    override var elapsedDate: Long = liveGameModel?.elapsedDate ?: 0L
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    /**
     * Compares what the headline shows; odds are compared by content.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ExtraScoreHeadLineViewModel) return false
        // The id, icon and stream flag are not compared. TextUtils.equals treats two nulls as
        // equal, and null odds lists count as empty lists.
        return TextUtils.equals(teamHome, other.teamHome) && TextUtils.equals(teamAway, other.teamAway) &&
                scoreHomeAway == other.scoreHomeAway && TextUtils.equals(time, other.time) &&
                isLive == other.isLive && ballPositionVisibility == other.ballPositionVisibility &&
                (betItemModel ?: listOf()).sameContentWith(other.betItemModel ?: listOf()) &&
                liveGameModel == other.liveGameModel
    }

    /**
     * The hash is the bet context id.
     */
    override fun hashCode(): Int = id
}
