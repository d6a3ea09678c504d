/*
 * Joins the three key parts with hyphens. A null sport or caption is written as the text null, as
 * in "null-B-null", so the key is never null despite its type.
 */
package norbevel.novi.sportsbook.base

/**
 * A market whose favourite state is kept in local storage, keyed by the event's
 * sport, the market category and the market's caption.
 */
interface LocalStorageMarket {
    val eventSysName: String?
    val marketCategorySysName: String
    val marketCaption: String?
    val isFavorite: Boolean
    val id: String?

    val localStorageValueForFavorites: String?
        get() = "$eventSysName-$marketCategorySysName-$marketCaption"
}
