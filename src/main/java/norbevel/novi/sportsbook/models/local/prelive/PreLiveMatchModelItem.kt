/*
 * Builds the row model for a match from one of three source records (a daily coupon item, a
 * highlights item paired with its view model, or a competition event item), or from just an id, a
 * home caption and a time. Each full constructor starts from the blank primary constructor. It
 * then builds a LiveGameModel holding a stream flag and an optional match-tracker link, splits the
 * captions into home and away names, and maps the first market's bet items through the caller's
 * transformation. The live-state properties of IGameTimeTextViewModel read through liveGameModel,
 * and equality compares only time, odds, teams, id and live flag.
 */
package norbevel.novi.sportsbook.models.local.prelive

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalDailyCouponItem
import norbevel.novi.sportsbook.models.local.LiveGameModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionEventsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsBetViewModel
import novi.norbevel.library.sportsbook.internal.models.hasStream

/**
 * Every field has a default, so this() yields a blank item that the secondary constructors then
 * fill in field by field; the two visibility fields hold View visibility constants.
 */
data class PreLiveMatchModelItem(
    var eventBetContextId: Int? = null,
    var league: String? = null,
    var sportTag: String? = null,
    val teamCaption: String? = null,
    var teamHome: String? = null,
    var teamAway: String? = null,
    override var time: String? = null,
    var teamHomeVisibility: Int = View.VISIBLE,
    var teamAwayVisibility: Int = View.VISIBLE,
    var betItemModel: List<PreliveOddViewModel>? = null,
    var icon: Int? = null,
    var isZeroOdds: Boolean = false,
    var liveGameModel: LiveGameModel? = null,
    override var isLive: Boolean? = null,
    var hasBetContextInfo: Boolean = false,
    var tooltipText: List<String>? = null,
    var imageFlagUrl: String = ""
) : IGameTimeTextViewModel {
    /**
     * These getters fall back to null or false when liveGameModel is null, as it is for items
     * built by the id-and-caption constructor.
     */
    override val gameType: GameType?
        get() = liveGameModel?.gameType

    override val isInPlayPaused: Boolean
        get() = liveGameModel?.isInPlayPaused ?: false

    override val isInterrupted: Boolean
        get() = liveGameModel?.isInterrupted ?: false

    override val isInPlay: Boolean
        get() = liveGameModel?.isInPlay ?: false

    override val phaseCaption: String?
        get() = liveGameModel?.phaseCaption

    /**
     * Always null; elapsedDate below always reads 0 and drops any value assigned to it.
     */
    override val stoppageTime: String?
        get() = null

    override var elapsedDate: Long
        get() = 0L
        set(value) {}

    /**
     * Holds a colour resource id, not a resolved colour value.
     */
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    /**
     * Sets only the id, home caption and time, and hides the away team with GONE so it takes no
     * layout space.
     */
    constructor(betContextId: Int?, teamHomeLocal: String?, date: String?) : this() {
        eventBetContextId = betContextId
        teamHome = teamHomeLocal
        time = date
        teamAwayVisibility = View.GONE
    }

    constructor(
        localDailyCouponItem: LocalDailyCouponItem?,
        betItemToOddsTransformation: (BetItem) -> PreliveOddViewModel
    ) : this() {
        // The pair exists only when a sportradarMatchId is present, so its first element is always
        // true; the second is the URL template with its placeholder replaced by that id.
        val pair: Pair<Boolean?, String>? =
            if (localDailyCouponItem?.sportradarMatchId != null) Pair(
                localDailyCouponItem.sportradarMatchId != null,
                "https://s5.sir.sportradar.com/velbetec/el/match/{sportradarMatchId}".replace(
                    "{sportradarMatchId}",
                    localDailyCouponItem.sportradarMatchId!!.toString()
                )
            ) else null

        // In this initializer liveGameModel still names the property, which this() left null, so
        // the four live-state arguments are null; only the stream flag and tracker pair come from
        // the coupon item.
        val liveGameModel = LiveGameModel(
            "",
            "",
            GameType.UNDEFINED,
            hasStream(localDailyCouponItem?.liveStreamingCountries),
            pair, isInPlayPaused = liveGameModel?.isInPlayPaused,
            isInterrupted = liveGameModel?.isInterrupted,
            isInPlay = liveGameModel?.isInPlay, phaseCaption = liveGameModel?.phaseCaption
        )
        // Names come from handleTeamName, so they are empty strings, never null, even when the
        // coupon item is null.
        val teamMatchPair = handleTeamName(localDailyCouponItem?.additionalCaptions)

        eventBetContextId = localDailyCouponItem?.eventBetContextId
        teamHome = teamMatchPair.first
        teamAway = teamMatchPair.second

        // Coupon items carry no league caption.
        league = null

        // Only the first market's bet items become odds; with no markets or a null item,
        // betItemModel stays null, which makes equals reject this item.
        betItemModel = localDailyCouponItem?.markets?.firstOrNull()?.betItems?.map {
            betItemToOddsTransformation(it)
        }

        isZeroOdds = localDailyCouponItem?.isMatchZeroOdd ?: false
        this.liveGameModel = liveGameModel
        time = localDailyCouponItem?.startTime
        // Coupon items are always marked as not live.
        isLive = false
        hasBetContextInfo = localDailyCouponItem?.hasBetContextInfo ?: false
    }

    constructor(
        pair: Pair<HighlightsBetViewItemModel?, HighlightsBetViewModel?>,
        betItemToOddsTransformation: (BetItem) -> PreliveOddViewModel
    ) : this() {
        // Inside with, this is the Pair, so first and second are the highlights item and its view
        // model.
        with(pair) {
            val betViewItemModel = first
            val highlightsBetViewModel = second
            val pair: Pair<Boolean?, String>? =
                if (betViewItemModel?.sportradarMatchId != null) Pair(
                    betViewItemModel.sportradarMatchId != null,
                    "https://s5.sir.sportradar.com/velbetec/el/match/{sportradarMatchId}".replace(
                        "{sportradarMatchId}",
                        betViewItemModel.sportradarMatchId!!.toString()
                    )
                ) else null

            val liveGameModel = LiveGameModel(
                "",
                "",
                GameType.UNDEFINED,
                hasStream(betViewItemModel?.liveStreamingCountries),
                pair, isInPlayPaused = liveGameModel?.isInPlayPaused,
                isInterrupted = liveGameModel?.isInterrupted,
                isInPlay = liveGameModel?.isInPlay, phaseCaption = liveGameModel?.phaseCaption
            )
            // The highlights and competition paths read additionalCaptions_2, while the coupon
            // path reads additionalCaptions.
            val teamMatchPair = handleTeamName(betViewItemModel?.additionalCaptions_2)

            eventBetContextId = betViewItemModel?.eventBetContextId
            teamHome = teamMatchPair.first
            teamAway = teamMatchPair.second
            sportTag = highlightsBetViewModel?.betViewKey
            // Null captions are printed as the text null; for example, a null region and the
            // competition Cup give "null - Cup".
            league = "${betViewItemModel?.regionCaption} - ${betViewItemModel?.competitionCaption}"
            betItemModel = betViewItemModel?.markets?.firstOrNull()?.betItems?.map { betItem ->
                betItemToOddsTransformation(betItem)
            }
            icon =
                SharedSportBookRepository.getFilterIcon(highlightsBetViewModel?.betViewKey)
            // A missing region image id is passed on as 0.
            imageFlagUrl = SportsUtils.getImageUrl(betViewItemModel?.regionImageId ?: 0)
            // True when any market tag equals ODDS_KEY_0; a null or empty tag list gives false.
            isZeroOdds =
                betViewItemModel?.marketTags?.firstOrNull { eventMarketTagItem ->
                    eventMarketTagItem.tag == "ODDS_KEY_0"
                } != null
            // The label is needed because this inside with is the Pair, and the local
            // liveGameModel shadows the property.
            this@PreLiveMatchModelItem.liveGameModel = liveGameModel
            time = betViewItemModel?.startTime
            // hasBetContextInfo is not set on this path, so it stays false and tooltipVisibility
            // is GONE.
            isLive = betViewItemModel?.isLive ?: false
        }
    }

    /**
     * Follows the highlights steps, but league, sportTag, icon and imageFlagUrl keep their
     * defaults, and hasBetContextInfo is copied from the item.
     */
    constructor(
        betViewItemModel: CompetitionEventsBetViewItemModel?,
        betItemToOddsTransformation: (BetItem) -> PreliveOddViewModel
    ) : this() {
        val teamMatchPair = handleTeamName(betViewItemModel?.additionalCaptions_2)

        val pair: Pair<Boolean?, String>? =
            if (betViewItemModel?.sportradarMatchId != null) Pair(
                betViewItemModel.sportradarMatchId != null,
                "https://s5.sir.sportradar.com/velbetec/el/match/{sportradarMatchId}".replace(
                    "{sportradarMatchId}",
                    betViewItemModel.sportradarMatchId!!.toString()
                )
            ) else null

        val liveGameModel = LiveGameModel(
            "",
            "",
            GameType.UNDEFINED,
            hasStream(betViewItemModel?.liveStreamingCountries),
            pair, isInPlayPaused = liveGameModel?.isInPlayPaused,
            isInterrupted = liveGameModel?.isInterrupted,
            isInPlay = liveGameModel?.isInPlay, phaseCaption = liveGameModel?.phaseCaption
        )
        eventBetContextId = betViewItemModel?.eventBetContextId
        teamHome = teamMatchPair.first
        teamAway = teamMatchPair.second

        betItemModel = betViewItemModel?.markets?.firstOrNull()?.betItems?.map {
            betItemToOddsTransformation(it)
        }

        isZeroOdds =
            betViewItemModel?.marketTags?.firstOrNull { eventMarketTagItem ->
                eventMarketTagItem.tag == "ODDS_KEY_0"
            } != null

        this.liveGameModel = liveGameModel
        time = betViewItemModel?.startTime
        isLive = betViewItemModel?.isLive ?: false
        hasBetContextInfo = betViewItemModel?.hasBetContextInfo ?: false
    }

    /**
     * Replaces the data-class equality, so league, sportTag, icon, tooltipText and the other
     * fields are not compared.
     */
    override fun equals(other: Any?): Boolean {
        // An item whose betItemModel is null is never equal to anything, itself included. Odds
        // lists are matched element by element, so a changed price or odds text makes them differ.
        return (other as? PreLiveMatchModelItem)?.let { preLiveItem ->
            time == preLiveItem.time &&
                    betItemModel != null &&
                    betItemModel == preLiveItem.betItemModel &&
                    teamHome == preLiveItem.teamHome &&
                    eventBetContextId == preLiveItem.eventBetContextId &&
                    isLive == preLiveItem.isLive &&
                    teamAway == preLiveItem.teamAway
        } ?: false
    }

    /**
     * Hashes only time, odds and the two team names, all of which equals also compares, so equal
     * items always get equal hashes; items differing only in id or live flag can share a hash.
     */
    override fun hashCode(): Int {
        var result = time?.hashCode() ?: 0
        result = 31 * result + (betItemModel?.hashCode() ?: 0)
        result = 31 * result + (teamHome?.hashCode() ?: 0)
        result = 31 * result + (teamAway?.hashCode() ?: 0)
        return result
    }

    /**
     * Example: twoCompetitors (A, B) plus simpleCaption X gives (X, B); with neither caption
     * present, both names are empty.
     */
    private fun handleTeamName(additionalCaptions: EventCaptionTypes?): Pair<String, String> {
        var homeTeamName = ""
        var awayTeamName = ""

        additionalCaptions?.let { additionalCaptionsTypes ->
            additionalCaptionsTypes.twoCompetitors?.let { twoCompetitionsItem ->
                homeTeamName = twoCompetitionsItem.competitor1 ?: ""
                awayTeamName = twoCompetitionsItem.competitor2 ?: ""
            }

            // A simple caption replaces the first competitor's name
            additionalCaptionsTypes.simpleCaption?.let { simpleCaptionModel ->
                homeTeamName = simpleCaptionModel.caption ?: ""
            }
        }

        return Pair(homeTeamName, awayTeamName)
    }


    /**
     * VISIBLE only when hasBetContextInfo is true, otherwise GONE, so a hidden tooltip takes no
     * layout space.
     */
    val tooltipVisibility: Int
        get() {
            return if (hasBetContextInfo) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
}
