/*
 * Price and returns, exposed as nullable numbers for ordering open bets.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

/**
 * A row that carries the numbers open bets are sorted by.
 */
interface OpenBetsSortingConformer {
    val betPriceNum: Double?
    val betReturnsNum: Float?
}
