package norbevel.novi.sportsbook.ui.adapters.binders.horses

/**
 * The market category tabs of a horse race; each entry is a HorseEventMarketCategoryModel.
 */
data class HorseFilterEventListModel(
    val tabsList: List<Any>
)
