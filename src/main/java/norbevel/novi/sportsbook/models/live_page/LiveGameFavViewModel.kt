/*
 * A view model for one row in the live favourites list, built from a LiveEventsInPlayEventModel.
 * At construction it derives a LiveGameModel through scoreConformer and precomputes the row's
 * display values: team names, score, cards, odds lists and visibility flags. Score-related
 * interface members are delegated to scoreConformer, and action-related ones are forwarded to a
 * private LiveGameActionConformer. Kotlin runs property initializers in declaration order, so the
 * conformer and liveGameModel must stay above the eager values that use them. equals compares the
 * displayed content, while hashCode depends only on betContextId.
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

import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

/**
 *  each [LiveGameFavViewModel] item should implement
 *  [LiveGameScoreDefault] and [LiveGameAction] interfaces
 *  which provide default implementation for the methods
 *  which are necessary to bind each view
 */
data class LiveGameFavViewModel(
    val liveInPlay: LiveEventsInPlayEventModel,
    val currentLeague: String?,
    val sportId: String?,
    val betItemToOddsTransformation: (BetItem) -> LiveInPlayOddViewModel,
    val isInFavourite : Boolean = false,
    val isCollapsedTag : String? = null,
    private val scoreConformer: LiveGameScoreDefault
) : LiveGameScoreDefault by scoreConformer, LiveGameAction,IGameTimeTextViewModel{

    /**
     * Must be initialized before teamNames, which calls provideTeamNamesAction through it. If it
     * were declared later, that call would hit a null field during construction.
     */
    private val liveGameActionConformer = LiveGameActionConformer()
    /**
     * Built once from liveData at construction. gameType, stoppageTime, time and the other derived
     * values show this snapshot, while isLive and the other status flags read liveInPlay.liveData
     * on each access.
     */
    private val liveGameModel = provideLiveGameModel(liveInPlay.liveData)
    override val gameType: GameType?
        get() = liveGameModel?.gameType

    override val stoppageTime: String?
        get() = liveGameModel?.stoppageTime
    /**
     * Falls back to 0 when no live model could be built.
     */
    override var elapsedDate: Long = liveGameModel?.elapsedDate ?: 0L
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    /**
     * Captured once from the model and returned unchanged by time.
     */
    private val gameInfoTime = liveGameModel?.gameInfo
    private val hasInfo = liveInPlay.hasBetContextInfo
    private val iFrame = SportBookStorage.shared.configuration?.pages

    /**
     * Which team scored; null means neither.
     */
    var scored: ScoreTeam? = null

    override fun updateElapsedTime(){super.updateElapsedTime()}

    override val time: String?
        get() = gameInfoTime

    /**
     * Maps each bet item of the first market through the injected transformation. The result is an
     * empty list if there are no markets or the market's betItems is null.
     */
    val betItemModelFirst = liveInPlay.markets.firstOrNull()?.betItems?.map { betItemToOddsTransformation.invoke(it) } ?: emptyList()
    /**
     * getOrNull(1) makes a single-market event produce an empty list rather than throwing.
     */
    val betItemModelSecond = liveInPlay.markets.getOrNull(1)?.betItems?.map { betItemToOddsTransformation.invoke(it) } ?: emptyList()

    var shouldUpdateCookie = false

    override val isLive: Boolean? get() = liveInPlay.liveData?.isLive

    override val isInPlayPaused: Boolean? get() = liveInPlay.liveData?.isInPlayPaused

    override val isInterrupted: Boolean? get() = liveInPlay.liveData?.isInterrupted

    override val isInPlay: Boolean? get() = liveInPlay.liveData?.isInPlay

    override val phaseCaption: String? get() = liveInPlay.liveData?.phaseCaption

    override fun provideLiveGameModel(eventLiveData: GenericEventLiveData?) = scoreConformer.provideLiveGameModel(eventLiveData)

    override fun provideStreamVisibility(liveGameModel: LiveGameModel?): Int = liveGameActionConformer.provideStreamVisibility(liveGameModel)

    override fun provideCardsVisibility(data: LiveGameModel?) : CardsVisibilityAndText = scoreConformer.provideCardsVisibility(data)

    override fun provideCanGoLiveVisibility(data: LiveGameModel?, time: String): Int =
        liveGameActionConformer.provideCanGoLiveVisibility(data, time)

    override fun provideBallPosition(data: BallPosition, tag: String?): CurrentBallPosition =
        scoreConformer.provideBallPosition(data, tag)

    override fun provideHeadLineSpecificInfo(
        data: LiveGameModel?,
        hasStream: Boolean,
        isLive: Boolean,
        time: String
    ): HeadLineVisibility =
        liveGameActionConformer.provideHeadLineSpecificInfo(data, hasStream, isLive, time)

    override fun provideGameScore(
        data: LiveGameModel?
    ): Pair<String, String> =
        scoreConformer.provideGameScore(
            data
        )

    override fun provideTeamNamesAction(liveEventsInPlayEventModel: LiveEventsInPlayEventModel?
    ): Pair<String, String> = liveGameActionConformer.provideTeamNamesAction(liveEventsInPlayEventModel)


    /**
     * Icon resource looked up by sportId.
     */
    val icon: Int = SharedSportBookRepository.getBallIcon(sportId)
    val league = currentLeague
    val favouritesImg: Int
        get() = if(!isInFavourite) R.drawable.ic_off_favourites else R.drawable.ic_on_favourites
    /**
     * This and webViewVisibility are always opposite: a null isCollapsedTag shows the button and
     * hides the web view, and any tag does the reverse.
     */
    val buttonVisibility : Int
        get() = if(isCollapsedTag == null) View.VISIBLE else View.GONE

    val webViewVisibility : Int
        get() = if(isCollapsedTag == null) View.GONE else View.VISIBLE

    val teamNames = provideTeamNamesAction(liveInPlay)

    val betContextId: Int? = liveInPlay.betContextId

    val cards: CardsVisibilityAndText = provideCardsVisibility(liveGameModel)

    /**
     * Only an explicit true shows the stream indicator; a false or missing model gives GONE.
     */
    val hasStreamVisibility: Int = if (liveGameModel?.hasStream == true) View.VISIBLE else View.GONE

    val scoreHomeAway : Pair<String, String> = provideGameScore(liveGameModel)

    /**
     * Maps the scorer to a (home, away) pair, e.g. AWAY gives GONE to VISIBLE.
     */
    val goalVisibility: Pair<Int, Int> = when (scored) {
        ScoreTeam.HOME -> View.VISIBLE to View.GONE
        ScoreTeam.AWAY -> View.GONE to View.VISIBLE
        null -> View.GONE to View.GONE
    }
    /**
     * Uses BallPosition.UNDEFINED when no model exists, passing sportId as the tag.
     */
    val ballPositionVisibility: CurrentBallPosition = provideBallPosition(liveGameModel?.ballPosition ?: BallPosition.UNDEFINED, sportId)

    /**
     * Two rows are equal only when every displayed field matches, including the odds lists
     * compared by content.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LiveGameFavViewModel) return false

        return TextUtils.equals(teamNames.first, other.teamNames.first) &&
                TextUtils.equals(teamNames.second, other.teamNames.second) &&
                scoreHomeAway == other.scoreHomeAway && TextUtils.equals(time, other.time) &&
                isLive == other.isLive && isInFavourite == other.isInFavourite &&
                isCollapsedTag == other.isCollapsedTag &&
                ballPositionVisibility == other.ballPositionVisibility &&
                liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive &&
                goalVisibility == other.goalVisibility &&
                TextUtils.equals(league, other.league) &&
                betItemModelFirst.sameContentWith(other.betItemModelFirst) &&
                betItemModelSecond.sameContentWith(other.betItemModelSecond) &&
                liveGameModel?.compareContent(other.liveGameModel) ?: (other.liveGameModel == null)
    }

    /**
     * Depends only on betContextId, so rows for the same event hash alike whatever their content.
     */
    override fun hashCode(): Int = betContextId.hashCode()
    /**
     * Computed on first access from the configured pages' url function, passing betContextId as a
     * string together with true. A null betContextId becomes the text "null", and a missing
     * configuration gives null.
     */
    val urlFrame : String? by lazy { iFrame?.url?.invoke(Pair(betContextId.toString(), true)) }

}
