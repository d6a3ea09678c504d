/*
 * Pairs a numeric market view group id with its system name; both are optional.
 */
package novi.norbevel.library.sportsbook.response

data class MarketViewGroupId(
    val marketViewGroupId: Int? = null,
    val sysName: String? = null
)
