/*
 * Soccer live-score model that, when tranformToEventLiveData is called, copies its goal counts,
 * injury minutes and inherited live-state fields into the shared display fields of
 * GenericEventLiveData.
 */
package novi.norbevel.library.sportsbook.internal.models

data class SoccerMatchLiveDataModel(
	val homeGoals: Int? = -1,
	val awayGoals: Int? = -1,
	val homeCorners: Int? = -1,
	val awayCorners: Int? = -1,
	val homeYellowCards: Int? = -1,
	val awayYellowCards: Int? = -1,
	val homePenaltyKicks: Int? = -1,
	val awayPenaltyKicks: Int? = -1,
	val injuryMinutes: Int? = null,
	val penaltyShootoutInfo: SoccerMatchLivePenaltyShootoutInfo? = null
) : GenericEventLiveData() {
	override fun tranformToEventLiveData() {
		teamHomeScore = mutableListOf(homeGoals.toString())
		teamAwayScore = mutableListOf(awayGoals.toString())
		// When injury minutes are null, the stoppage time is an empty string instead of the text
		// "null".
		stoppageTime = injuryMinutes?.let { it.toString() } ?: ""
		gameTimer = this.elapsed
		gameInfo = if (this.isInPlay == true) "{time}" else this.phaseCaption
		gameIsPaused = this.isInPlayPaused ?: false
		gameIsLive = this.isLive ?: false
		hasStream = hasStream(liveStreamingCountries)
		hasAnalytics = (this.sportradarMatchId ?: 0) > 0
	}

	/**
	 * Uses the parent's hash instead of the data-class hash built from the constructor values.
	 */
	override fun hashCode(): Int {
		return super.hashCode()
	}
}
