package norbevel.novi.sportsbook.models.userbets.openbets

/**
 * An open bet cell in the bets list, sorted by its bet id.
 */
data class OpenBetsCellBase(val openBet: OpenBetsCell)
