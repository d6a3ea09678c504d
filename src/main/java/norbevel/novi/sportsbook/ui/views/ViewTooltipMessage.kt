/*
 * Builds a closed-bet cash-out tooltip from a positional list of models. Entries 0 and 1 fill the
 * date row, entry 2 fills the cash-out row, and for partial cash-outs entry 3 fills and reveals
 * the remaining row. Every lookup is null-safe, so a null list or a null entry leaves that text
 * empty.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import norbevel.novi.sportsbook.utils.extensions.getIndexOrNull

class ViewTooltipMessage(
    context: Context,
    text: List<ClosedBetsBottomSheetBinderModel>?,
    result: HistoryBetSettleStatus
) : LinearLayout(context) {

    private val dateTextView: TextView
    private val dateValueTextView: TextView
    private val cashOutTextView: TextView
    private val cashOutValueTextView: TextView
    private val restTextView: TextView
    private val restValueTextView: TextView


    init {
        val layoutId = R.layout.holder_user_bets_closed_bet_definition_cash_out_message
        LayoutInflater.from(context).inflate(layoutId, this, true)
        dateTextView = findViewById(R.id.dateTextView)
        dateValueTextView = findViewById(R.id.dateValueTextView)
        cashOutTextView = findViewById(R.id.cashOutTextView)
        cashOutValueTextView = findViewById(R.id.cashOutValueTextView)
        restTextView = findViewById(R.id.restTextView)
        restValueTextView = findViewById(R.id.restValueTextView)
        // Both date texts come from the value field of entries 0 and 1. Titles are not read for
        // them.
        dateTextView.text = text?.getIndexOrNull(index = 0)?.value
        dateValueTextView.text = text?.getIndexOrNull(index = 1)?.value
        cashOutValueTextView.text = text?.getIndexOrNull(index = 2)?.value
        // title is a string resource id, resolved with getText, which keeps any styling in the
        // resource.
        cashOutTextView.text = text?.getIndexOrNull(index = 2)?.title?.let {
            context.getText(it)
        }
        // For any other result, the rest row keeps the visibility set in the layout.
        if (result == HistoryBetSettleStatus.CASHED_OUT_PARTIAL) {
            restTextView.text = text?.getIndexOrNull(index = 3)?.title?.let {
                context.getText(it)
            }
            restTextView.visibility = VISIBLE
            restValueTextView.text = text?.getIndexOrNull(index = 3)?.value
            restValueTextView.visibility = VISIBLE
        }
    }
}
