/*
 * Extends a pair of a closed bet item and its header model into a triple by adding a footer model
 * built from the same item, so later steps receive all three together.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetHeaderBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsFooterInfoBinderModel
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem

/*
    Function for getting binder model for footer of closed bet.
 */
private object GetBetFooterInfoFunction : (Pair<UserBetHistoryItem, ClosedBetHeaderBinderModel>) -> Triple<UserBetHistoryItem, ClosedBetHeaderBinderModel, ClosedBetsFooterInfoBinderModel> {

    override fun invoke(it: Pair<UserBetHistoryItem, ClosedBetHeaderBinderModel>): Triple<UserBetHistoryItem, ClosedBetHeaderBinderModel, ClosedBetsFooterInfoBinderModel> {
        // The header passes through unchanged, and only the item feeds the footer.
        return Triple(it.first, it.second, ClosedBetsFooterInfoBinderModel(it.first))
    }
}
