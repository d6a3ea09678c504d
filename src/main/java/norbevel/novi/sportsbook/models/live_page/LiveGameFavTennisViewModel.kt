/*
 * Builds the display state for one live tennis row in a favourites list from a live in-play event.
 * The constructor turns the first two markets' bet items into odds models through the supplied
 * transformation and derives the score, ball position, stream visibility and names once, when the
 * object is created. Score behaviour is delegated to scoreConformer and actions to a new
 * LiveGameActionConformer. Equality compares only displayed content, while the hash uses only
 * betContextId.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils
import android.view.View

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel

import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

data class LiveGameFavTennisViewModel(
    val liveInPlay: LiveEventsInPlayEventModel,
    val currentLeague: String?,
    val sportId: String?,
    val betItemToOddsTransformation: ((BetItem) -> LiveInPlayOddViewModel),
    val isInFavourite: Boolean = false, val isCollapsedTag: String? = null,
    private val scoreConformer: LiveGameScoreTennis
) : LiveGameScoreTennis by scoreConformer, LiveGameAction by LiveGameActionConformer(),
    IGameTimeTextViewModel {
    /**
     * The getter always returns 0, so a value assigned through the setter is stored but never read
     * back.
     */
    override var elapsedDate: Long = 0L
        get() = 0L
    var shouldUpdateCookie = false
    /**
     * Initializers run in declaration order, so this must stay above hasStreamVisibility and
     * ballPosition, which read it; placed below them, they would see null.
     */
    private val liveGameModel: LiveGameTennis? = provideLiveGameModel(liveInPlay.liveData)
    private val iFrame = SportBookStorage.shared.configuration?.pages
    /**
     * Markets are taken by index, so an event with only one market gives an empty second list
     * rather than an exception.
     */
    val betItemModelFirst: List<LiveInPlayOddViewModel> =
        liveInPlay.markets
            .getOrNull(0)
            ?.betItems
            ?.map(betItemToOddsTransformation) ?: emptyList()
    val betItemModelSecond: List<LiveInPlayOddViewModel> =
        liveInPlay.markets
            .getOrNull(1)
            ?.betItems
            ?.map(betItemToOddsTransformation) ?: emptyList()
    val icon: Int = SharedSportBookRepository.getBallIcon(sportId)
    val league: String? = currentLeague
    val hasInfo: Boolean = liveInPlay.hasBetContextInfo
    val teamNames: Pair<String, String> = provideTeamNamesAction(liveInPlay)
    val betContextId: Int? = liveInPlay.betContextId
    /**
     * VISIBLE only when a live model exists and reports hasStream; a missing model or no stream
     * both give GONE.
     */
    val hasStreamVisibility =
        if (liveGameModel == null) {
            View.GONE
        } else if (!liveGameModel!!.hasStream) {
            View.GONE
        } else View.VISIBLE
    /**
     * The safe cast yields null when live data is absent or is not singles tennis data, so
     * gameScore may be null.
     */
    val gameScore = provideGameScore(liveInPlay.liveData as? TennisSinglesMatchLiveDataModel)
    /**
     * Without a live model the position falls back to BallPosition.UNDEFINED.
     */
    val ballPosition: CurrentBallPosition = provideBallPosition(
        liveGameModel?.ballPosition ?: BallPosition.UNDEFINED
    )

    /**
     * Lazy, so the configured url function runs only on first access; it is null when no page
     * configuration or url is set.
     */
    val urlFrame by lazy {
        iFrame?.url?.invoke(Pair(betContextId.toString(), true))
    }
    val favouritesImg
        get() = if (isInFavourite) R.drawable.ic_on_favourites else R.drawable.ic_off_favourites
    /**
     * These two are opposites: a non-null isCollapsedTag hides the button and shows the web view.
     */
    val buttonVisibility
        get() = if (isCollapsedTag != null) View.GONE
        else View.VISIBLE
    val webViewVisibility
        get() = if (isCollapsedTag != null) View.VISIBLE
        else View.GONE

    override val gameType get() = liveGameModel?.gameType

    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    override val isLive get() = liveGameModel?.gameIsLive
    override val isInPlayPaused: Boolean? get() = liveInPlay.liveData?.isInPlayPaused
    override val isInterrupted: Boolean? get() = liveInPlay.liveData?.isInterrupted
    override val isInPlay: Boolean? get() = liveInPlay.liveData?.isInPlay
    override val phaseCaption get() = liveInPlay.liveData?.phaseCaption
    override val stoppageTime: String? get() = null



    /**
     * Both time and stoppageTime are always null, so the time check in equals always matches.
     */
    override val time: String? get() = null

    /**
     * Equality compares only what the row shows (names, time, live flags, favourite and collapse
     * state, both markets' odds, score and live model), so a list diff redraws a row only when
     * its content changes.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LiveGameFavTennisViewModel) return false

        return TextUtils.equals(other.teamNames.first, this.teamNames.first) &&
                TextUtils.equals(other.teamNames.second, this.teamNames.second) &&
                TextUtils.equals(other.time, this.time) &&
                this.isLive == other.isLive &&
                this.liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive &&
                this.isInFavourite == other.isInFavourite &&
                this.isCollapsedTag == other.isCollapsedTag &&
                this.betItemModelFirst.sameContentWith(other.betItemModelFirst) &&
                this.betItemModelSecond.sameContentWith(other.betItemModelSecond) &&
                (this.gameScore == null && other.gameScore == null || this.gameScore?.compareContent(other.gameScore) == true) &&
                (this.liveGameModel == null && other.liveGameModel == null ||
                        this.liveGameModel?.compareContent(other.liveGameModel) == true)
    }

    /**
     * Depends only on betContextId, so odds or score changes never alter the hash.
     */
    override fun hashCode(): Int {
        return this.betContextId.hashCode()
    }
}
