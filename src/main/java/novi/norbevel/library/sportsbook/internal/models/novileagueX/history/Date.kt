package novi.norbevel.library.sportsbook.internal.models.novileagueX.history

/**
 * A history period from one day and month to another; months run 1 to 12.
 */
data class Date(
    val fromDay: Int? = null,
    val fromMonth: Int? = null,
    val toDay: Int? = null,
    val toMonth: Int? = null
)
