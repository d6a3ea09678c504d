/*
 * Builds the rows of the partial cash out bottom sheet for one closed bet: the cashout date, the
 * cashout time, the cashed-out amount and, for a partial cash out only, the remaining amount, with
 * amounts formatted in the stored user's currency.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.round
import norbevel.novi.sportsbook.utils.extensions.toDateString
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.UserModel
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem

/*
    Function for getting message body for partial cash out
 */
internal class GetBottomSheetDataFunction(
    private val item: UserBetHistoryItem,
    private val betResult: HistoryBetSettleStatus
) : (Unit) -> List<ClosedBetsBottomSheetBinderModel> {

    override fun invoke(unit: Unit): List<ClosedBetsBottomSheetBinderModel> {
        // A null cashout date leaves both the date and the time null.
        val date = item.cashoutDate?.toDateString(
            fromFormatType = DateFormatType.responseLong,
            toFormat = DateFormatType.longDateSlash
        )

        val time = item.cashoutDate?.toDateString(
            fromFormatType = DateFormatType.responseLong,
            toFormat = DateFormatType.longTime
        )

        // If the stored user is not a UserModel or has no currency, both amount and remaining stay
        // null.
        val amount = (NoviAccountStorage.shared.user as? UserModel)?.currency?.format(
            item.cashoutReturns.round(2)
        )

        // Remaining is the amount minus the cashout returns, passed through round(2), so an amount
        // of 10.0 with returns of 4.0 gives 6.0; a null amount uses 0.0.
        val remaining = (NoviAccountStorage.shared.user as? UserModel)?.currency?.format(
            item.amount?.let { (it - item.cashoutReturns).round(2) } ?: 0.0
        )

        return arrayListOf<ClosedBetsBottomSheetBinderModel>().apply {
            add(ClosedBetsBottomSheetBinderModel(R.string.partial_cash_out_date, date))
            add(ClosedBetsBottomSheetBinderModel(R.string.partial_cash_out_time, time))
            add(ClosedBetsBottomSheetBinderModel(R.string.partial_cash_out_closed_bet_amount, amount))
            // The remaining row is added only for CASHED_OUT_PARTIAL, so every other result shows
            // three rows.
            if (betResult == HistoryBetSettleStatus.CASHED_OUT_PARTIAL) {
                add(ClosedBetsBottomSheetBinderModel(R.string.partial_cash_out_closed_bet_amount_remaining, remaining))
            }
        }
    }
}
