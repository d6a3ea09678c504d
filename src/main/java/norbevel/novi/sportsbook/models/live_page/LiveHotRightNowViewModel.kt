/*
 * Turns one live highlights event into the display state of a live game card. At construction it
 * builds a LiveGameModel from the event's live data through scoreConformer, then derives team
 * names, score, stream and ball-position visibility and the first market's odds from the event and
 * that model. Score and ball-position work goes to scoreConformer, while team names and stream
 * visibility go to a private LiveGameActionConformer. All status getters except isLive read the
 * stored liveGameModel, so they reflect the data captured at construction. Equality compares
 * displayed content, while hashCode uses only betContextId.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils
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
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsHighlightsBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

data class LiveHotRightNowViewModel(val liveEventsHighlightsBetViewModel: LiveEventsHighlightsBetViewModel,
                                    val liveLeague: String?,
                                    val sportId: String?,
                                    val betItemToOddsTransformation: (betItem: BetItem) -> LiveInPlayOddViewModel,
                                    val scoreConformer: LiveGameScoreDefault) : LiveGameScoreDefault, LiveGameAction, IGameTimeTextViewModel {

    /**
     * Declared first because the initializers for teamNames and streamVisibility call into it
     * during construction; Kotlin runs property initializers in order, so moving it below them
     * would leave it null at that point.
     */
    private val liveGameActionConformer = LiveGameActionConformer()
    /**
     * Built from liveData before the fields below, which read it during construction; it must
     * stay declared above them.
     */
    private val liveGameModel: LiveGameModel? = provideLiveGameModel(liveEventsHighlightsBetViewModel.event?.liveData)
    val betContextId: Int? = liveEventsHighlightsBetViewModel.event?.betContextId
    val teamNames = provideTeamNamesAction(liveEventsHighlightsBetViewModel.event)
    val icon = SharedSportBookRepository.getFilterIcon(liveEventsHighlightsBetViewModel.eventSysname)
    val sportTag: String? = sportId
    /**
     * Only the first market's bet items become odds; the value is null when the event is missing,
     * when markets is null or empty, or when the first market has no items list.
     */
    val betItemModel = liveEventsHighlightsBetViewModel.event?.markets?.firstOrNull()?.betItems?.map { betItemToOddsTransformation(it) }
    val streamVisibility = provideStreamVisibility(liveGameModel)
    val scoreHomeAway = provideGameScore(liveGameModel)
    val league = liveLeague
    /**
     * Missing live data falls back to BallPosition.UNDEFINED, and sportId is passed as the tag.
     */
    val ballPositionVisibility = provideBallPosition(liveGameModel?.ballPosition ?: BallPosition.UNDEFINED, sportId)
    /**
     * Defaults to 0 when there is no live model; it is a var, so it can be changed after
     * construction.
     */
    override var elapsedDate = liveGameModel?.elapsedDate ?: 0L
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    override val gameType: GameType?
        get() = liveGameModel?.gameType

    override val time: String?
        get() = liveGameModel?.gameInfo

    /**
     * Read from the event rather than the live model, so it can be non-null even when
     * liveGameModel is null.
     */
    override val isLive: Boolean?
        get() = liveEventsHighlightsBetViewModel.event?.isLive

    override val isInPlayPaused: Boolean?
        get() = liveGameModel?.isInPlayPaused

    override val isInterrupted: Boolean?
        get() = liveGameModel?.isInterrupted

    override val isInPlay: Boolean?
        get() = liveGameModel?.isInPlay


    override val phaseCaption: String?
        get() = liveGameModel?.phaseCaption

    override val stoppageTime: String?
        get() = liveGameModel?.stoppageTime

    /**
     * Replaces the data-class equality: sportId, icon, the odds lambda and scoreConformer are not
     * compared. Two null live models count as equal. If only this side's model is null, the result
     * is false; otherwise compareContent must return true.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LiveHotRightNowViewModel) return false

        return teams_equal(this.teamNames, other.teamNames) &&
                this.scoreHomeAway == other.scoreHomeAway &&
                this.time == other.time &&
                this.isLive == other.isLive &&
                this.ballPositionVisibility == other.ballPositionVisibility &&
                this.liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive &&
                this.liveLeague == other.liveLeague &&
                this.scores_equal(other) &&
                (this.liveGameModel == null && other.liveGameModel == null || this.liveGameModel?.compareContent(
                    other.liveGameModel
                ) == true)
    }

    /**
     * Hashes only betContextId, so a null id gives 0 and live-state changes do not change the
     * hash.
     */
    override fun hashCode() = betContextId?.hashCode() ?: 0

    /**
     * Compares names by position, so swapped home and away names count as different.
     */
    private fun teams_equal(this_teamNames: Pair<String, String>, other_teamNames: Pair<String, String>): Boolean =
            TextUtils.equals(this_teamNames.first, other_teamNames.first)
                    && TextUtils.equals(this_teamNames.second, other_teamNames.second)

    private fun scores_equal(other: LiveHotRightNowViewModel): Boolean {
        // A null betItemModel is treated as an empty list on both sides.
        return betItemModel.orEmpty().sameContentWith(other.betItemModel.orEmpty())
    }

    /**
     * These overrides only forward calls: the live model, score, cards and ball position go to
     * scoreConformer, and the rest go to liveGameActionConformer.
     */
    override fun provideLiveGameModel(eventLiveData: GenericEventLiveData?) = scoreConformer.provideLiveGameModel(eventLiveData)
    override fun provideStreamVisibility(liveGameModel: LiveGameModel?) = liveGameActionConformer.provideStreamVisibility(liveGameModel)
    override fun provideGameScore(data: LiveGameModel?): Pair<String, String> = scoreConformer.provideGameScore(data)
    override fun provideCardsVisibility(data: LiveGameModel?): CardsVisibilityAndText = scoreConformer.provideCardsVisibility(data)
    override fun provideBallPosition(data: BallPosition, tag: String?): CurrentBallPosition = scoreConformer.provideBallPosition(data, tag)
    override fun provideCanGoLiveVisibility(data: LiveGameModel?, time: String) = liveGameActionConformer.provideCanGoLiveVisibility(data, time)
    override fun provideHeadLineSpecificInfo(data: LiveGameModel?, hasStream: Boolean, isLive: Boolean, time: String) = liveGameActionConformer.provideHeadLineSpecificInfo(data, hasStream, isLive, time)
    override fun provideTeamNamesAction(liveEventsInPlayEventModel: LiveEventsInPlayEventModel?): Pair<String, String> = liveGameActionConformer.provideTeamNamesAction(liveEventsInPlayEventModel)


}
