package norbevel.novi.sportsbook.data_factories

/**
 * Tells bet builder bets apart from the other combined bets of the history.
 */
object BetBuilderIsolationService {
    /**
     * Combined subtype of a bet builder bet, the same sysname the server uses for bet builder
     * notifications.
     */
    const val betBuilderType = "BETBUILDER"
}
