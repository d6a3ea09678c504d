package norbevel.novi.sportsbook.models.local.prelive

/**
 * The row of popular-menu filters on the pre-live page.
 */
data class PreLivePopularFilterModel(val filterItemListFirstPart: List<FilterItemModelPopular>)
