package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

/**
 * The header row above the horse racing meetings.
 */
data class HorseSportHeaderModel(
    val title: String?
)
