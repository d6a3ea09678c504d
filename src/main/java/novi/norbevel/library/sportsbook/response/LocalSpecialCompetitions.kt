/*
 * Ties a list of market view group ids to one sport system name; every field is nullable.
 */
package novi.norbevel.library.sportsbook.response

data class LocalSpecialCompetitions(
    val marketViewGroupIds: List<MarketViewGroupId?>? = null,
    val sportSysName: String? = null
)
