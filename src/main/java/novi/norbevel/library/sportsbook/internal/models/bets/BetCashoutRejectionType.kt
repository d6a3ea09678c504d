/*
 * Lists the cashout rejection cases, with Other covering anything unlisted.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

enum class BetCashoutRejectionType{
    BetNotFound, PriceDoesNotMatch, Other
}
