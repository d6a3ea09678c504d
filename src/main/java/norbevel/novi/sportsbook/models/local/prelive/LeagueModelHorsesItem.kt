package norbevel.novi.sportsbook.models.local.prelive

/**
 * Header of one horse racing meeting: its market view group, caption and date.
 */
data class LeagueModelHorsesItem(
    val marketViewGroupId: Int?,
    val label: String,
    val date: String
)
