package novi.norbevel.library.sportsbook.internal.models.events

/**
 * The highlighted events of one sport; betViewKey names the sport.
 */
data class HighlightsBetViewModel(
    val betViewKey: String? = null,
    val items: List<HighlightsBetViewItemModel?>? = emptyList()
)
