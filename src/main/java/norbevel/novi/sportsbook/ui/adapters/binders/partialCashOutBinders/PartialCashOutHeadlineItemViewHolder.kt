/*
 * Fills the cash-out headline row from a CashOutHeadLineViewModel and turns the row into a drag
 * handle. Accumulator bets show a title resource and a choices count, while other bets show the
 * prediction caption and the single bet type. Both kinds then show the cash-out value with its
 * color and up/down indicators, along with the stake, profit and returns. Finally, a touch
 * listener is installed on the whole row that reports drag start and cancel to the callback.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.view.MotionEvent
import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.CashOutHeadLineViewModel
import kotlinx.android.synthetic.main.holder_partial_cashout_headline.view.*

class PartialCashOutHeadlineItemViewHolder(view: View, val dragableCallack: Function1<Boolean, Unit>?) :
    BaseItemViewHolder<CashOutHeadLineViewModel>(view) {

    override fun bind(data: CashOutHeadLineViewModel) = with(itemView) {
        if (data.isSysNameAccumulator()) {
            partialTitleBet.setText(data.titleRes)
            // The match count fills the R.string.choices format string.
            partialBetType.text = context.getString(R.string.choices, data.countOfMatches)
        } else {
            partialTitleBet.text = data.predictionCaption
            partialBetType.text = data.betTypeForSingle
        }
        partialCurrentCashoutValue.setTextColor(context.getColor(data.colorForCurrentCashout()))
        // cashOutVisibility() returns a pair: first is the visibility of the up indicator and
        // second that of the down indicator.
        indicatorUp.visibility = data.cashOutVisibility().first
        indicatorDown.visibility = data.cashOutVisibility().second
        partialCurrentCashoutValue.text = data.getCurrentCashout()
        partialBetAmount.text = data.getBetValue()
        partialProfitValue.text = data.getBetProfit()
        partialReturnsValue.text = data.getBetReturn()
        // The listener is replaced on every bind, so rebinding does not stack listeners.
        dragBottomSheet(this)
    }

    // The callback receives true on ACTION_DOWN and false on ACTION_CANCEL, while ACTION_UP
    // reports nothing. Returning true consumes each event the row receives, so the rest of the
    // gesture keeps reaching this listener. A null view or a null callback makes this a no-op.
    fun dragBottomSheet(view: View?) {
        view?.setOnTouchListener { v, event ->
                if (event?.action == MotionEvent.ACTION_DOWN)
                    dragableCallack?.invoke(true)
                if (event?.action == MotionEvent.ACTION_CANCEL) {
                    dragableCallack?.invoke(false)
                }
            true
        }
    }
}
