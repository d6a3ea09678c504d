package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem

/*
    Function for pairing a closed bet item with an empty header
 */
private object DummyHeaderFunction : (UserBetHistoryItem) -> Pair<UserBetHistoryItem, Any?> {
    /**
     * The null second element stands in for a header where no header model is built.
     */
    override fun invoke(data: UserBetHistoryItem): Pair<UserBetHistoryItem, Any?> {
        return Pair(data, null)
    }
}
