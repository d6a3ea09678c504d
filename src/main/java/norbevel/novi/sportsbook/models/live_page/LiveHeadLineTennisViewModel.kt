/*
 * Builds the display state for one tennis match in the live headlines strip from a
 * HeadlinesBetViewModel. Score, live-model and ball-position work goes to the injected score
 * conformer. Stream, team-name and go-live visibility work goes to a private
 * LiveGameActionConformer. Most display values are computed once, at construction, from the
 * headline model's live data. The live-status getters instead reread that data on every access.
 * Equality compares content field by field, while the hash uses only the bet context id.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils
import android.view.View

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.LiveGameModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInHeadLinesOddViewModel

import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.hasStream
import novi.norbevel.library.sportsbook.internal.models.TennisLiveGameInfo
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

data class LiveHeadLineTennisViewModel(val headlinesBetViewModel: HeadlinesBetViewModel,
                                       val betItemToOddsTransformation: (BetItem) -> LiveInHeadLinesOddViewModel,
                                       private val scoreConformer: LiveGameScoreTennis)
    : LiveGameScoreTennis
        by scoreConformer, LiveGameAction, IGameTimeTextViewModel {

    // Read from the parsed tennis live model, so it is null whenever the live data did not yield
    // one.
    override val gameType: GameType?
        get() = liveGameModel?.gameType

    private val liveGameActionConformer = LiveGameActionConformer()

    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    // The stored value is written but never read back; the getter always reports zero.
    override var elapsedDate: Long = 0
        get() = 0

    override val isLive: Boolean?
        get() = liveGameModel?.gameIsLive

    // These status getters query the headline model's live data on each access rather than using a
    // value captured at construction.
    override val isInPlayPaused: Boolean?
        get() = headlinesBetViewModel.getLiveData()?.isInPlayPaused

    override val isInterrupted: Boolean?
        get() = headlinesBetViewModel.getLiveData()?.isInterrupted

    override val isInPlay: Boolean?
        get() = headlinesBetViewModel.getLiveData()?.isInPlay

    override val phaseCaption: String?
        get() = headlinesBetViewModel.getLiveData()?.phaseCaption

    override val stoppageTime: String?
        get() = null

    override val time: String?
        get() = null

    // Property initializers run top to bottom, so this must stay above ballPosition and
    // ballPositionLayout, which read it; placed below them, they would see null.
    private val liveGameModel: LiveGameTennis? = provideLiveGameModel(headlinesBetViewModel.getLiveData())

    // Each bet item is mapped through the supplied transformation; a null item list gives an empty
    // list.
    val betItemModel = headlinesBetViewModel.betItems?.map { betItemToOddsTransformation(it) } ?: listOf()
    // Computed on first access from the first path location's market view group; a null path list
    // passes null to the icon lookup.
    val icon: Int by lazy {
        val marketViewGroup = headlinesBetViewModel.pathLocations?.get(0)?.marketViewGroupSysname
        SharedSportBookRepository.getBallIcon(marketViewGroup)
    }
    val teamHome = headlinesBetViewModel.competitor1Caption
    val teamAway = headlinesBetViewModel.competitor2Caption
    val betContextId: Int = headlinesBetViewModel.betContextId

    // A missing image id is passed to the URL builder as -1.
    val bgImageUrl: String = SportsUtils.getImageUrl(headlinesBetViewModel.imageId ?: -1)
    val hasStream = hasStream(headlinesBetViewModel.liveStreamingCountries)
    val hasStreamVisibility = if (hasStream) View.VISIBLE else View.GONE

    // Only singles live data is used; any other live-data type casts to null, giving a null score.
    val gameScore: TennisLiveGameInfo? = provideGameScore(headlinesBetViewModel.getLiveData() as? TennisSinglesMatchLiveDataModel)
    val ballPosition: CurrentBallPosition = provideBallPosition(liveGameModel?.ballPosition ?: BallPosition.UNDEFINED)
    // With no live model, ballPosition is built from UNDEFINED, but here null is compared with
    // UNDEFINED, so the layout stays VISIBLE; only an explicit UNDEFINED hides it.
    val ballPositionLayout = if (liveGameModel?.ballPosition == BallPosition.UNDEFINED) View.GONE else View.VISIBLE

    // Team names and time use TextUtils.equals, so two nulls match. Score and live model match
    // when both are null or when this side's compareContent returns true. betContextId is not
    // compared.
    override fun equals(other: Any?): Boolean {
        if (other !is LiveHeadLineTennisViewModel) return false
        return (TextUtils.equals(this.teamHome, other.teamHome)
                && TextUtils.equals(this.teamAway, other.teamAway)
                && TextUtils.equals(this.time, other.time)
                && this.isLive == other.isLive
                && this.liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive
                && this.betItemModel.sameContentWith(other.betItemModel))
                && (this.gameScore == null && other.gameScore == null || this.gameScore?.compareContent(other.gameScore) == true)
                && (this.liveGameModel == null && other.liveGameModel == null || this.liveGameModel?.compareContent(other.liveGameModel) == true)
    }

    override fun hashCode(): Int = betContextId.hashCode()

    // Forwards to the same conformer that LiveGameScoreTennis is delegated to, so the explicit
    // override and the delegation give the same result.
    override fun provideBallPosition(data: BallPosition): CurrentBallPosition = scoreConformer.provideBallPosition(data)

    // Action methods forward to the conformer this instance creates, which takes no constructor
    // input.
    override fun provideCanGoLiveVisibility(data: LiveGameModel?, time: String): Int = liveGameActionConformer.provideCanGoLiveVisibility(data, time)

    override fun provideGameScore(data: TennisSinglesMatchLiveDataModel?): TennisLiveGameInfo? = scoreConformer.provideGameScore(data)

    override fun provideHeadLineSpecificInfo(data: LiveGameModel?, hasStream: Boolean, isLive: Boolean, time: String): HeadLineVisibility = liveGameActionConformer.provideHeadLineSpecificInfo(data, hasStream, isLive, time)

    override fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameTennis? = scoreConformer.provideLiveGameModel(eventLiveData)

    override fun provideStreamVisibility(liveGameModel: LiveGameModel?) = liveGameActionConformer.provideStreamVisibility(liveGameModel)

    override fun provideTeamNamesAction(liveEventsInPlayEventModel: LiveEventsInPlayEventModel?): Pair<String, String> = liveGameActionConformer.provideTeamNamesAction(liveEventsInPlayEventModel)
}
