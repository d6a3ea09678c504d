package norbevel.novi.sportsbook.models.local

/**
 * The last stored score of a match and when it was stored, kept to spot goals between refreshes.
 */
data class LocalSoccerScores(
    val scoreHome: Int?,
    val scoreAway: Int?,
    val timestamp: Long
) {
    /**
     * Only a score with both sides known can be compared with a new one.
     */
    val isValid: Boolean get() = scoreHome != null && scoreAway != null
}
