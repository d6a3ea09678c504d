/*
 * Builds the display state for one live tennis event row from a LiveEventsInPlayEventModel. Most
 * fields are computed once, in declaration order, at construction: the live game model, score,
 * ball position, odds list, team names and layout values. Score, ball and live-model work is
 * forwarded to the injected scoreConformer, and team-name, stream and headline work to a
 * LiveGameActionConformer the class creates itself. Status flags such as isInPlay and phaseCaption
 * read liveInPlay.liveData again on every access. Equality compares displayed content, while
 * hashCode uses betContextId alone.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils
import android.view.View

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.LiveGameModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel

import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.TennisLiveGameInfo
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

data class LiveGameTennisViewModel(
    val liveInPlay: LiveEventsInPlayEventModel,
    val currentLeague: String?,
    val sportId: String?,
    val isLastGameOfLeague: Boolean = false,
    val betItemToOddsTransformation: (BetItem) -> LiveInPlayOddViewModel,
    val isInFavourite: Boolean = false,
    val isLastLeague: Boolean = false,
    private val scoreConformer: LiveGameScoreTennis
) : LiveGameScoreTennis,
    LiveGameAction, IGameTimeTextViewModel {
    /**
     * Must stay declared above teamNames, because Kotlin runs property initializers top to bottom
     * and teamNames calls through this delegate during construction.
     */
    private val liveGameActionDelegate = LiveGameActionConformer()

    // The stored value is kept, but the elapsed date is always reported as zero
    override var elapsedDate: Long = 0L
        get() = 0L

    /**
     * Built once at construction, so later changes to liveData are not reflected in this model.
     */
    private val liveGameModel = provideLiveGameModel(liveInPlay.liveData)
    /**
     * Only the first market's bet items become odds; no markets or a null betItems list yields an
     * empty list, so equals always gets a non-null list.
     */
    val betItemModel = liveInPlay.markets.firstOrNull()?.betItems?.map(betItemToOddsTransformation) ?: emptyList()
    val favouritesImg: Int get() = if (!isInFavourite) R.drawable.ic_off_favourites else R.drawable.ic_on_favourites

    val icon = SharedSportBookRepository.getBallIcon(sportId)
    val league = currentLeague
    val hasInfo = liveInPlay.hasBetContextInfo
    val teamNames = provideTeamNamesAction(liveInPlay)
    val betContextId = liveInPlay.betContextId

    /**
     * A null model or a null hasStream counts as no stream and gives GONE.
     */
    val hasStreamVisibility =
        if (liveGameModel?.hasStream == true) View.VISIBLE else View.GONE

    /**
     * If liveData is some other live-data type, the safe cast passes null to provideGameScore.
     */
    val gameScore =
        provideGameScore(liveInPlay.liveData as? TennisSinglesMatchLiveDataModel)

    /**
     * UNDEFINED is the fallback when the model or its ballPosition is null.
     */
    val ballPosition = provideBallPosition(liveGameModel?.ballPosition ?: BallPosition.UNDEFINED)
    /**
     * Hidden only when the model reports UNDEFINED; with no model the comparison is false and the
     * layout stays VISIBLE.
     */
    val ballPositionLayout = if (liveGameModel?.ballPosition == BallPosition.UNDEFINED) View.GONE else View.VISIBLE

    /**
     * The last game of the last league gets 16f, the last game of any other league 0f, and every
     * other row 1f.
     */
    val marginBottom = when {
        isLastLeague && isLastGameOfLeague -> 16f
        isLastGameOfLeague -> 0f
        else -> 1f
    }

    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    override val gameType: GameType?
        get() = liveGameModel?.gameType

    override val isLive: Boolean?
        get() = liveGameModel?.gameIsLive

    /**
     * These flags read liveInPlay.liveData on each access and may change with it, unlike
     * liveGameModel, which was fixed at construction.
     */
    override val isInPlayPaused: Boolean?
        get() = liveInPlay.liveData?.isInPlayPaused

    override val isInterrupted: Boolean?
        get() = liveInPlay.liveData?.isInterrupted

    override val isInPlay: Boolean?
        get() = liveInPlay.liveData?.isInPlay

    override val phaseCaption: String?
        get() = liveInPlay.liveData?.phaseCaption

    override val stoppageTime: String?
        get() = null

    /**
     * Because time is always null, the time check in equals always passes.
     */
    override val time: String?
        get() = null


    override fun provideBallPosition(data: BallPosition): CurrentBallPosition =
        scoreConformer.provideBallPosition(data)

    override fun provideCanGoLiveVisibility(data: LiveGameModel?, time: String): Int =
        liveGameActionDelegate.provideCanGoLiveVisibility(data, time)

    override fun provideGameScore(data: TennisSinglesMatchLiveDataModel?): TennisLiveGameInfo? =
        scoreConformer.provideGameScore(data)

    override fun provideHeadLineSpecificInfo(
        data: LiveGameModel?,
        hasStream: Boolean,
        isLive: Boolean,
        time: String
    ): HeadLineVisibility {
        return liveGameActionDelegate.provideHeadLineSpecificInfo(data, hasStream, isLive, time)
    }

    override fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameTennis? =
        scoreConformer.provideLiveGameModel(eventLiveData)

    override fun provideStreamVisibility(liveGameModel: LiveGameModel?): Int =
        liveGameActionDelegate.provideStreamVisibility(liveGameModel)

    override fun provideTeamNamesAction(liveEventsInPlayEventModel: LiveEventsInPlayEventModel?): Pair<String, String> =
        liveGameActionDelegate.provideTeamNamesAction(liveEventsInPlayEventModel)

    /**
     * Only displayed content is compared, so currentLeague, sportId, margin flags and the odds
     * transformation lambda have no effect on equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LiveGameTennisViewModel) return false
        var equal = TextUtils.equals(teamNames.first, other.teamNames.first)
        equal = equal && TextUtils.equals(teamNames.second, other.teamNames.second)
        equal = equal && TextUtils.equals(time, other.time)
        equal = equal && isLive == other.isLive
        equal = equal && liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive
        equal = equal && isInFavourite == other.isInFavourite
        equal = equal && betItemModel.sameContentWith(other.betItemModel)
        // Two null gameScores count as equal.
        equal = equal && (gameScore == null && other.gameScore == null || gameScore?.compareContent(other.gameScore) == true)
        // Two null models are equal; otherwise this model must be non-null and its compareContent
        // decides, including when the other side is null.
        return equal && (liveGameModel == null && other.liveGameModel == null ||
            (liveGameModel != null && liveGameModel.compareContent(other.liveGameModel)))
    }
    override fun hashCode(): Int {
        // A null betContextId hashes to 0.
        return betContextId?.hashCode() ?: 0
    }
}
