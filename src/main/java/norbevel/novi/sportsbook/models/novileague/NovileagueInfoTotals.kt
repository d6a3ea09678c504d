package norbevel.novi.sportsbook.models.novileague

/**
 * The informative text above the league totals: the date and an HTML title and subtitle.
 */
data class NovileagueInfoTotals(
    val day: String?,
    val month: String?,
    val title: String?,
    val subTitle: String?
)
