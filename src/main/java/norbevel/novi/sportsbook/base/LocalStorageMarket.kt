package norbevel.novi.sportsbook.base

/**
 * A market whose favourite and collapsed states are kept in local storage, keyed by the event's
 * sport and the market category.
 */
interface LocalStorageMarket {
    val eventSysName: String?
    val marketCategorySysName: String
    val isFavorite: Boolean

    val localStorageValueForFavorites: String?
        get() = "$eventSysName-$marketCategorySysName"

    fun getLocalStorageValueForCollapsed(): String = "$eventSysName-$marketCategorySysName"
}
