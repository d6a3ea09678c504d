/*
 * Lists three bet-share sources: an open bet, the betslip or a closed bet.
 */
package norbevel.novi.sportsbook.models.userbets

enum class BetShare {
    OPEN_BET,
    BETSLIP,
    CLOSED_BET
}
