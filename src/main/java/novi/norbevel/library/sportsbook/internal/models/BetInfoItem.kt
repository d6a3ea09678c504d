package novi.norbevel.library.sportsbook.internal.models

/**
 * Extra text for one bet item of a competition market, matched to it by betInstanceId; type is
 * "Counter" or "Team" as in BetInfoItemType.
 */
data class BetInfoItem(
    val betInstanceId: Long? = null,
    val type: String? = null,
    val caption: String? = null,
    val value: String? = null
)
