package norbevel.novi.sportsbook.models.novileague

/**
 * The row shown in the novileague sheet while its page loads.
 */
data class NovileagueLoading(val id: Int = 0)
