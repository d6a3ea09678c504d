/*
 * Extension functions turn each sport's live data model into display values: current scores as
 * home and away pairs, the caption of the set in play, and half-time score strings. hasStream
 * decides from a country string whether a stream is offered, and LiveDataTypes lists the live data
 * sysnames. Most score functions fall back to 0 for missing values, so callers get no null scores.
 * The half-time helpers return null when no half-time score applies. No function keeps state, so
 * they can be called in any order.
 */
package novi.norbevel.library.sportsbook.internal.models

internal fun VolleyballGameLiveDataModel.getCurrentScore(): Pair<Int, Int> {
    // The current set is the first entry flagged inPlay; with none in play, or no list at all,
    // both scores are 0.
    val currentSet = setScores?.firstOrNull { it?.inPlay == true }
    return (currentSet?.homeScore ?: 0) to (currentSet?.awayScore ?: 0)
}

internal fun VolleyballGameLiveDataModel.getCurrentSet(): String? {
    // Gives null when no set is in play or setScores is null.
    return setScores?.firstOrNull { it?.inPlay == true }?.caption
}

internal fun TennisSinglesMatchLiveDataModel.getGamesScore(): Pair<Int, Int> {
    val gamesScoreInfo = try {
        // The sets already won by both players add up to the index of the set being played: at 2–1
        // in sets, index 3 is the fourth set. Past the end of the list, get throws and the last
        // recorded set is used instead.
        setScores?.get(((player1Sets ?: 0) + (player2Sets ?: 0)))
    } catch (ioobe : IndexOutOfBoundsException) {
        // An empty list gives null here, since lastOrNull() returns null on an empty list.
        setScores?.lastOrNull()
    }

    // A stored games score of -1 is shown as 0, and so is a missing one.
    val gamesDisplayScore1 = if (gamesScoreInfo?.player1Score == -1) {
        0
    } else {
        gamesScoreInfo?.player1Score
    }

    val gamesDisplayScore2 = if (gamesScoreInfo?.player2Score == -1) {
        0
    } else {
        gamesScoreInfo?.player2Score
    }

    return (gamesDisplayScore1 ?: 0) to (gamesDisplayScore2 ?: 0)
}

internal fun TableTennisSinglesMatchLiveDataModel.getSetsScore(): Pair<Int?, Int?> {
    // The games counts are returned as they stand, nulls included.
    return homeGames to awayGames
}

internal fun TableTennisSinglesMatchLiveDataModel.getCurrentScore(): Pair<Int, Int> {

    // Points come from the first game flagged inPlay, and are 0 when no game is.
    val currentSet = gameScores?.firstOrNull { it?.inPlay == true }
    return (currentSet?.homePoints ?: 0) to (currentSet?.awayPoints ?: 0)
}

internal fun RugbyGameLiveDataModel.getCurrentScore(): Pair<String, String> {
    return (homePoints ?: 0).toString() to (awayPoints ?: 0).toString()
}

/**
 * A score appears only once the first period is flagged not in play and some later period is in
 * play; otherwise the result is null. Example: periods [{inPlay=false, 12–7}, {inPlay=true}] give
 * "12 - 7".
 */
internal fun RugbyGameLiveDataModel.getHalfTimeScore(): String? {
    val firstHalf = periodScores?.firstOrNull()
    // This is true when the first period exists and is flagged not in play.
    val firstHalfInPlay = periodScores?.firstOrNull()?.inPlay == false
    val secondHalfInPlay = periodScores?.drop(1)?.any { it?.inPlay == true} == true
    return if (!firstHalfInPlay || !secondHalfInPlay) {
        null
    } else "${firstHalf?.homeScore ?: 0} - ${firstHalf?.awayScore ?: 0}"

}

internal fun HandballGameLiveDataModel.getCurrentScore(): Pair<String, String> {
    return (homeScore ?: 0).toString() to (awayScore ?: 0).toString()
}

internal fun HandballGameLiveDataModel.getHalfTimeScore(): String? {
    val firstPhase = phaseScores?.firstOrNull()
    // The first phase must be flagged not in play and its home score must not be -1; a missing
    // phase or list gives null.
    return if (firstPhase?.homeScore == -1 || firstPhase?.inPlay != false) null else "${firstPhase?.homeScore ?: 0} - " +
        "${firstPhase?.awayScore ?: 0}"
}

internal fun HandballGameLiveDataModel.shouldShowHalfTimeScore(): Boolean {
    // This is the exact opposite of getHalfTimeScore's null check, so it is true just when that
    // function returns a score.
    return phaseScores?.firstOrNull()?.homeScore != -1 && phaseScores?.firstOrNull()?.inPlay == false
}

internal fun hasStream(liveStreamingCountries: String?): Boolean =
    when {
        // Any string containing GR is enough; otherwise only the exact value ALL counts, so
        // "ALL,FR" gives false.
        liveStreamingCountries.isNullOrEmpty() -> false
        (liveStreamingCountries.contains("GR")) -> true
        (liveStreamingCountries == "ALL") -> true
        else -> false
    }

internal fun CricketMatchLiveDataModel.getCurrentScore(): Pair<String, String> {
    // Each side shows runs/wickets, for example 145/3; a missing team shows 0/0.
    val homeScore = inningScore?.homeTeam?.let { "${it.runs ?: 0}/${it.wickets ?: 0}" } ?: "0/0"
    val awayScore = inningScore?.awayTeam?.let { "${it.runs ?: 0}/${it.wickets ?: 0}" } ?: "0/0"
    return homeScore to awayScore
}

internal fun BaseballGameLiveDataModel.getCurrentScore(): Pair<String, String> {
    return homeRuns.toString() to awayRuns.toString()
}

internal fun SnookerGameLiveDataModel.getCurrentScore(): Pair<String, String> {
    // The last frame in the list is taken as the current one.
    val homePoints = frameScores?.lastOrNull()?.homeScore ?: 0
    val awayPoints = frameScores?.lastOrNull()?.awayScore ?: 0
    return homePoints.toString() to awayPoints.toString()
}

internal fun BadmintonMatchLiveDataModel.getCurrentScore(): Pair<String, String> {
    // Points come from the first set flagged inPlay, or are 0 when no set is.
    val homePoints = setScores?.firstOrNull { it?.inPlay == true }?.homePoints ?: 0
    val awayPoints = setScores?.firstOrNull { it?.inPlay == true }?.awayPoints ?: 0
    return homePoints.toString() to awayPoints.toString()
}

internal fun CSMatchLiveDataModel.getCurrentScore(): Pair<String, String> {
    // A negative count is shown as 0. The home and away lines are written differently but behave
    // alike, so -1 maps becomes "0" on either side.
    val homeScore = if ((homeMaps ?: 0) < 0) 0 else homeMaps
    val awayScore = if ((awayMaps ?: 0) >= 0) awayMaps else 0
    return homeScore.toString() to awayScore.toString()
}

internal fun EGamesMatchLiveDataModel.getCurrentScore(): Pair<String, String> {
    // This uses the same clamping as CSMatchLiveDataModel: -2 games is shown as 0.
    val homeScore = if ((homeGames ?: 0) < 0) 0 else homeGames
    val awayScore = if ((awayGames ?: 0) >= 0) awayGames else 0
    return homeScore.toString() to awayScore.toString()
}

/**
 * Event sysnames that carry live data; type is the sysname the server sends, the same as the
 * constant's name.
 */
enum class LiveDataTypes(val type: String) {
    SOCCER_MATCH("SOCCER_MATCH"),
    /**
     * Most sports have a plain sysname and a LIVE_ form. The LIVE_ form does not always repeat the
     * plain name: LIVE_TABLE_TENNIS_GAME stands beside TABLE_TENNIS_SINGLES_MATCH.
     */
    LIVE_SOCCER_MATCH("LIVE_SOCCER_MATCH"),
    AMERICAN_FOOTBALL_GAME("AMERICAN_FOOTBALL_GAME"),
    VOLLEYBALL_GAME("VOLLEYBALL_GAME"),
    LIVE_VOLLEYBALL_GAME("LIVE_VOLLEYBALL_GAME"),
    TENNIS_SINGLES_MATCH("TENNIS_SINGLES_MATCH"),
    LIVE_TENNIS_SINGLES_MATCH("LIVE_TENNIS_SINGLES_MATCH"),
    RUGBY_GAME("RUGBY_GAME"),
    LIVE_RUGBY_GAME("LIVE_RUGBY_GAME"),
    ICE_HOCKEY_GAME("ICE_HOCKEY_GAME"),
    LIVE_ICE_HOCKEY_GAME("LIVE_ICE_HOCKEY_GAME"),
    HANDBALL_GAME("HANDBALL_GAME"),
    LIVE_HANDBALL_GAME("LIVE_HANDBALL_GAME"),
    DARTS_GAME("DARTS_GAME"),
    LIVE_DARTS_GAME("LIVE_DARTS_GAME"),
    CRICKET_MATCH("CRICKET_MATCH"),
    LIVE_CRICKET_MATCH("LIVE_CRICKET_MATCH"),
    BASKETBALL_GAME("BASKETBALL_GAME"),
    BASKETBALL_HALFTIME_GAME("BASKETBALL_HALFTIME_GAME"),
    LIVE_BASKETBALL_GAME("LIVE_BASKETBALL_GAME"),
    BASEBALL_GAME("BASEBALL_GAME"),
    LIVE_BASEBALL_GAME("LIVE_BASEBALL_GAME"),
    SNOOKER_GAME("SNOOKER_GAME"),
    BADMINTON_MATCH("BADMINTON_MATCH"),
    TABLE_TENNIS_SINGLES_MATCH("TABLE_TENNIS_SINGLES_MATCH"),
    LIVE_TABLE_TENNIS_GAME("LIVE_TABLE_TENNIS_GAME"),
    LEAGUE_OF_LEGENDS_MATCH("LEAGUE_OF_LEGENDS_MATCH"),
    LIVE_LOL_GAME("LIVE_LOL_GAME"),
    COUNTER_STRIKE_MATCH("COUNTER_STRIKE_MATCH"),
    LIVE_CS_GAME("LIVE_CS_GAME"),
    DOTA_MATCH("DOTA_MATCH"),
    LIVE_DOTA_GAME("LIVE_DOTA_GAME"),
    PRELIVE_GAME("PRELIVE_GAME")
}
