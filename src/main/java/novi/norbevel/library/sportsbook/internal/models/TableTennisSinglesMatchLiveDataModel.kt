/*
 * Table-tennis singles live model that shows the points of one game only: the first game marked in
 * play, or else the last game. tranformToEventLiveData also turns the nullable serve flag into a
 * ball position and copies inherited live-state fields.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

data class TableTennisSinglesMatchLiveDataModel(
	val homeGames: Int = -1,
	val awayGames: Int = -1,
	val homeServes: Boolean? = false,
	val gameScores: ArrayList<TableTennisSinglesMatchGameScoreInfo>? = ArrayList(),
	val totalElapsed: String = ""
): GenericEventLiveData() {
	override fun tranformToEventLiveData() {
		teamHomeScore = ArrayList()
		teamAwayScore = ArrayList()

		val selectedPart = this.gameScores?.firstOrNull {
			it.inPlay == true
		} ?: this.gameScores?.lastOrNull()

		selectedPart?.let {
			// A negative point count such as -1 is shown as "0".
			teamHomeScore.add(0, if ((it.homePoints ?: 0) > -1) it.homePoints.toString() else "0")
			teamAwayScore.add(0, if ((it.awayPoints ?: 0) > -1) it.awayPoints.toString() else "0")
		}

		gameTimer = null
		// A caption gets a trailing space, and a null caption gives an empty string.
		gameInfo = (if (this.phaseCaption != null) this.phaseCaption + " " else "")

		gameIsPaused = this.isInPlayPaused ?: false
		gameIsLive = this.isLive ?: false
		hasStream = hasStream(liveStreamingCountries)
		hasAnalytics = (this.sportradarMatchId ?: 0) > 0
		// A null serve flag gives UNDEFINED.
		ballPosition =
			if (this.homeServes == false) BallPosition.AWAY else
				if (this.homeServes == true) BallPosition.HOME else BallPosition.UNDEFINED
	}

	override fun hashCode(): Int {
		return super.hashCode()
	}
}
