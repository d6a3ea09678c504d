/*
 * cloneForShare returns a copy of the row for sharing, with prices shown or hidden.
 */
package norbevel.novi.sportsbook.models.userbets

/**
 * A bet row that can be shared, with or without its prices.
 */
interface ShareBetConformer {
    fun cloneForShare(showPrices: Boolean): Any
}
