package norbevel.novi.sportsbook.models.userbets.openbets

/**
 * An open bet cell that carries a cash-out button, sorted by its bet id.
 */
data class OpenBetsCellCashout(val openBet: OpenBetsCell)
