/*
 * Holds volleyball live state and copies it into the shared live-data fields it inherits when
 * tranformToEventLiveData runs. That call picks one set for the scoreboard, appends the set count
 * to the caption only while in play, derives ball position from the serve flag, and fills a
 * two-entry open-bets list.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

data class VolleyballGameLiveDataModel(
	@JvmField
	val homeSets: Int? = -1,

	@JvmField
	val awaySets: Int? = -1,

	@JvmField
	val homeServes: Boolean? = false,

	@JvmField
	val setScores: List<VolleySinglesMatchGameScoreInfo?>? = emptyList(),

	@JvmField
	val totalElapsed: String? = ""
) : GenericEventLiveData() {

	override fun tranformToEventLiveData() {
		// Prefer the set currently in play, otherwise fall back to the last known set
		val lastSet = setScores?.firstOrNull { it?.inPlay == true }
			?: setScores?.lastOrNull()
		lastSet?.let {
			// A negative score such as -1 fails the > -1 test and is shown as "0". Inserting at
			// index 0 puts the value first in the list.
			teamHomeScore.add(0, (if ((it.homeScore ?: 0) > -1) it.homeScore else 0).toString())
			teamAwayScore.add(0, (if ((it.awayScore ?: 0) > -1) it.awayScore else 0).toString())
		}
		gameTimer = null
		gameInfo = if (phaseCaption != null) phaseCaption + " " else ""
		gameIsPaused = isInPlayPaused ?: false
		gameIsLive = isLive ?: false
		if (isInPlay == true) {
			// With the -1 defaults the set count is skipped; homeSets 2 and awaySets 1 append "(2
			// - 1)".
			if ((homeSets ?: 0) > -1 && (awaySets ?: 0) > -1) {
				gameInfo += "($homeSets - $awaySets)"
			}
		}
		hasStream = hasStream(liveStreamingCountries)
		hasAnalytics = (sportradarMatchId ?: 0L) > 0L
		// A null serve flag gives UNDEFINED.
		ballPosition = when (homeServes) {
			false -> BallPosition.AWAY
			true -> BallPosition.HOME
			else -> BallPosition.UNDEFINED
		}

		// First set score, then the overall set count
		openBetsResultList = listOf(
			Pair(setScores?.firstOrNull()?.homeScore.toString(), setScores?.firstOrNull()?.awayScore.toString()),
			Pair(homeSets.toString(), awaySets.toString()),
		)
	}
}
