package novi.norbevel.library.sportsbook.internal.models.bets

/**
 * Auto cash out details of a settled bet, kept as the server sends them.
 */
class UserBetAutoCashoutDetail
