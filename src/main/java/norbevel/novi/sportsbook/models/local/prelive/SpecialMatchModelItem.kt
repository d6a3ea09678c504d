/*
 * Builds a display model for one prelive special-match row and gives the game-time fields it reads
 * through IGameTimeTextViewModel. The secondary constructor takes a
 * CompetitionEventsBetViewItemModel and fills team names and images from its additional captions.
 * It maps the first market's bet items with a caller-supplied transformation and wraps stream and
 * tracker info in a LiveGameModel. The in-play getters read that LiveGameModel and fall back to
 * false or null. Equality compares every primary property, while the hash uses only four of them.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.models.local.LiveGameModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveOddViewModel
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionEventsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.hasStream

data class SpecialMatchModelItem(
    var eventBetContextId: Int? = null,
    var league: String? = null,
    var sportTag: String? = null,
    val teamCaption: String? = null,
    var teamHome: String? = null,
    var teamAway: String? = null,
    override var time: String? = null,
    var teamHomeVisibility: Int = 0,
    var teamAwayVisibility: Int = 0,
    var betItemModel: List<LiveOddViewModel>? = null,
    var icon: Int? = null,
    var isZeroOdds: Boolean = false,
    var liveGameModel: LiveGameModel? = null,
    override var isLive: Boolean? = null,
    var teamHomeImage: String? = null,
    var teamAwayImage: String? = null,
    var hasBetContextInfo: Boolean = false,
    var tooltipText: List<String>? = null,
) : IGameTimeTextViewModel {

    /**
     * this() first sets every field to its default, so this.liveGameModel is still null while the
     * new LiveGameModel is built below. The pause, interruption, in-play and phase arguments
     * passed to it are therefore null.
     */
    constructor(betViewItemModel: CompetitionEventsBetViewItemModel?, betItemToOddsTransformation: (BetItem) -> LiveOddViewModel) : this() {
        val teamsCaptions = betViewItemModel?.additionalCaptions_2
        val handledTeamsCaptionsData = handleTeamName(teamsCaptions)
        val imageIds = handleTeamsImages(teamsCaptions)
        teamHomeImage = SportsUtils.getImageUrl(imageIds.first)
        teamAwayImage = SportsUtils.getImageUrl(imageIds.second)
        // The pair is built only when a match id exists, so its flag is true whenever the pair is
        // non-null, and a null id gives a null pair. For id 123, the placeholder in the template
        // becomes 123.
        val sportradarDataProvider = betViewItemModel?.sportradarMatchId?.let {
            (betViewItemModel?.sportradarMatchId != null) to
                "https://s5.sir.sportradar.com/velbetec/el/match/{sportradarMatchId}".replace("{sportradarMatchId}", it.toString())
        }

        val liveGameModel = LiveGameModel(
            "",
            "",
            GameType.UNDEFINED,
            hasStream(betViewItemModel?.liveStreamingCountries),
            sportradarDataProvider,
            0,
            null,
            null,
            this.liveGameModel?.isInPlayPaused,
            this.liveGameModel?.isInterrupted,
            this.liveGameModel?.isInPlay,
            this.liveGameModel?.phaseCaption,
        )
        eventBetContextId = betViewItemModel?.eventBetContextId
        teamHome = handledTeamsCaptionsData.first
        teamAway = handledTeamsCaptionsData.second
        // Only the first market is used, and each of its bet items becomes one odd view model. No
        // markets or no bet items gives null.
        betItemModel = betViewItemModel?.markets?.firstOrNull()?.betItems?.map(betItemToOddsTransformation)
        // True when any market tag equals "ODDS_KEY_0", judged by the tag text alone.
        isZeroOdds = betViewItemModel?.marketTags?.firstOrNull { it.tag == "ODDS_KEY_0" } != null
        this.liveGameModel = liveGameModel
        time = betViewItemModel?.startTime
        // A missing flag or a null source becomes false, so items built here never have a null
        // isLive.
        isLive = betViewItemModel?.isLive ?: false
        hasBetContextInfo = betViewItemModel?.hasBetContextInfo ?: false
    }

    override val gameType: GameType?
        get() = liveGameModel?.gameType

    /**
     * Elapsed time is not tracked for these items, so it always reads 0 and assignments are
     * ignored.
     */
    override var elapsedDate: Long
        get() = 0L
        set(_) {}

    override val stoppageTime: String?
        get() = null

    override val stoppageMatchColor: Int?
        get() = null

    /**
     * The next four getters read the LiveGameModel built in the constructor, and a missing model
     * gives false for each flag.
     */
    override val isInPlayPaused: Boolean
        get() = liveGameModel?.isInPlayPaused ?: false

    override val isInterrupted: Boolean
        get() = liveGameModel?.isInterrupted ?: false

    override val isInPlay: Boolean
        get() = liveGameModel?.isInPlay ?: false

    override val phaseCaption: String?
        get() = liveGameModel?.phaseCaption

    /**
     * Uses only time, bet items and both team names, and equals compares all of these, so equal
     * items always get equal hashes. A null String hashes to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + betItemModel.hashCode()
        result = 31 * result + teamHome.hashCode()
        result = 31 * result + (teamAway?.hashCode() ?: 0)
        return result
    }

    /**
     * Replaces the data-class equals with an explicit comparison of every primary property in
     * turn.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialMatchModelItem) return false
        return this.eventBetContextId == other.eventBetContextId &&
                this.league == other.league &&
                this.sportTag == other.sportTag &&
                this.teamCaption == other.teamCaption &&
                this.teamHome == other.teamHome &&
                this.teamAway == other.teamAway &&
                this.time == other.time &&
                this.teamHomeVisibility == other.teamHomeVisibility &&
                this.teamAwayVisibility == other.teamAwayVisibility &&
                this.betItemModel == other.betItemModel &&
                this.icon == other.icon &&
                this.isZeroOdds == other.isZeroOdds &&
                this.liveGameModel == other.liveGameModel &&
                this.isLive == other.isLive &&
                this.teamHomeImage == other.teamHomeImage &&
                this.teamAwayImage == other.teamAwayImage &&
                this.hasBetContextInfo == other.hasBetContextInfo &&
                this.tooltipText == other.tooltipText
    }

    /**
     * Competitors fill both slots, and a missing name becomes an empty string. A present simple
     * caption then overwrites only the home slot. For example, competitors "A" and "B" with simple
     * caption "X" give ("X", "B").
     */
    private fun handleTeamName(teamsCaptions: EventCaptionTypes?): Pair<String, String> {
        var teams1 = ""
        var teams2 = ""
        val twoCompetitors = teamsCaptions?.twoCompetitors
        twoCompetitors?.let {
            teams1 = it.competitor1 ?: ""
            teams2 = it.competitor2 ?: ""
        }

        // A present simple caption replaces the first competitor, even when its text is missing
        teamsCaptions?.simpleCaption?.let { simpleCaption ->
            teams1 = simpleCaption.caption ?: ""
        }
        return teams1 to teams2
    }

    /**
     * -1 stands for an image id that is absent, whether the competitors object is missing or one
     * of its ids is null.
     */
    private fun handleTeamsImages(teamsCaptions: EventCaptionTypes?): Pair<Int, Int> {
        var teams1: Int? = -1
        var teams2: Int? = -1
        teamsCaptions?.twoCompetitors?.let {
            teams1 = it.competitor1ImageId
            teams2 = it.competitor2ImageId
        }

        return (teams1 ?: -1) to (teams2 ?: -1)
    }
}
