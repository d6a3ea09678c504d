/*
 * Builds the state one live headline row displays from a single HeadlinesBetViewModel. It computes
 * the parsed live snapshot, scores, card badges, odds rows and stream flag once, at construction.
 * Score, card and live-model logic come from the injected LiveGameScoreDefault through interface
 * delegation. The action and visibility methods forward to a private LiveGameActionConformer. Some
 * live flags re-read the source's live data on each access, while others read the snapshot taken
 * at construction.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.LiveGameModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInHeadLinesOddViewModel

import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.hasStream
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

data class LiveDefaultHeadLineViewModel(
    val headlinesBetViewModel: HeadlinesBetViewModel,
    val betItemToOddsTransformation: (bet: BetItem) -> LiveInHeadLinesOddViewModel,
    private val scoreConformer: LiveGameScoreDefault,
) : LiveGameScoreDefault by scoreConformer, LiveGameAction,
    IGameTimeTextViewModel {

    private val liveGameActionDelegate = LiveGameActionConformer()
    /**
     * This must stay declared above cards and scoreHomeAway, because properties initialize in
     * declaration order and moving it lower would hand those calls a still-null model. It is a
     * one-time snapshot, so later changes in the source live data do not reach it.
     */
    private val liveGameModel = provideLiveGameModel(headlinesBetViewModel.getLiveData())

    val betContextId: Int = headlinesBetViewModel.betContextId
    val startTime: String = headlinesBetViewModel.startTime
    /**
     * This is null when the source has no bet items; otherwise each item is mapped once, here,
     * through the supplied transformation.
     */
    val betItemModel: List<LiveInHeadLinesOddViewModel>? =
        headlinesBetViewModel.betItems?.map { betItemToOddsTransformation(it) }
    val hasStream = hasStream(headlinesBetViewModel.liveStreamingCountries)
    /**
     * A missing image id is passed on as -1 rather than null.
     */
    val bgImageUrl = SportsUtils.getImageUrl(headlinesBetViewModel.imageId ?: -1)
    val cards = provideCardsVisibility(liveGameModel)
    val scoreHomeAway = provideGameScore(liveGameModel)
    val teamHome = headlinesBetViewModel.competitor1Caption
    val teamAway = headlinesBetViewModel.competitor2Caption
    /**
     * This starts from the snapshot's elapsed date, or 0 without live data, and can be reassigned
     * after construction.
     */
    override var elapsedDate: Long = liveGameModel?.elapsedDate ?: 0
    override val gameType: GameType?
        get() = liveGameModel?.gameType
    override val time: String?
        get() = liveGameModel?.gameInfo
    override val isLive: Boolean
        get() = headlinesBetViewModel.isLive()
    /**
     * Unlike gameType, time and stoppageTime, these flags call getLiveData() on every read, so
     * they are null whenever the source has no live data.
     */
    override val isInPlayPaused: Boolean?
        get() = headlinesBetViewModel.getLiveData()?.isInPlayPaused
    override val isInterrupted: Boolean?
        get() = headlinesBetViewModel.getLiveData()?.isInterrupted
    override val isInPlay: Boolean?
        get() = headlinesBetViewModel.getLiveData()?.isInPlay
    override val phaseCaption: String?
        get() = headlinesBetViewModel.getLiveData()?.phaseCaption
    override val stoppageTime: String?
        get() = liveGameModel?.stoppageTime
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    override fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameModel? {
        return scoreConformer.provideLiveGameModel(eventLiveData)
    }

    override fun provideStreamVisibility(data: LiveGameModel?): Int {
        return liveGameActionDelegate.provideStreamVisibility(data)
    }

    override fun provideCanGoLiveVisibility(data: LiveGameModel?, time: String): Int {
        return liveGameActionDelegate.provideCanGoLiveVisibility(data, time)
    }

    override fun provideHeadLineSpecificInfo(
        data: LiveGameModel?,
        hasStream: Boolean,
        isLive: Boolean,
        time: String
    ): HeadLineVisibility {
        return liveGameActionDelegate.provideHeadLineSpecificInfo(data, hasStream, isLive, time)
    }

    override fun provideTeamNamesAction(liveEventsInPlayEventModel: LiveEventsInPlayEventModel?): Pair<String, String> {
        return liveGameActionDelegate.provideTeamNamesAction(liveEventsInPlayEventModel)
    }

    // Content-based comparison; a missing betItemModel counts as an empty list on both sides.
    override fun equals(other: Any?): Boolean {
        // TextUtils.equals treats two nulls as equal. For example, two rows with home team "A",
        // score ("1", "0"), the same time text and liveness, same-content odds lists and
        // content-equal live models are equal even if other fields differ. Two rows that both lack
        // a live model also pass the last check.
        return if (other is LiveDefaultHeadLineViewModel) {
            TextUtils.equals(teamHome, other.teamHome) &&
                    scoreHomeAway == other.scoreHomeAway &&
                    TextUtils.equals(time, other.time) &&
                    isLive == other.isLive &&
                    liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive &&
                    (betItemModel ?: listOf()).sameContentWith(other.betItemModel ?: listOf()) &&
                    ((liveGameModel == null && other.liveGameModel == null) ||
                            (liveGameModel != null && liveGameModel.compareContent(other.liveGameModel)))
        } else false
    }

    override fun hashCode(): Int {
        // The hash is taken from betContextId alone.
        return betContextId.hashCode()
    }
}
