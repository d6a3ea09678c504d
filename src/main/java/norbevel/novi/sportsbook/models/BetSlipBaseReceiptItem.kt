/*
 * Receipt entry exposing a wrapped item of any type and its total returns.
 */
package norbevel.novi.sportsbook.models

interface BetSlipBaseReceiptItem<T> {
    val item: T
    val totalReturns: Double
}
