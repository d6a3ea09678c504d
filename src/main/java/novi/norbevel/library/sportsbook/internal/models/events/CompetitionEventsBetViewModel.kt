package novi.norbevel.library.sportsbook.internal.models.events

/**
 * The events of one competition on a coupon.
 */
data class CompetitionEventsBetViewModel(
    val items: List<CompetitionEventsBetViewItemModel>? = emptyList(),
    val betViewKey: String? = null
)
