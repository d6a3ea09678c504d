/*
 * Adapts `StopLossViewModel` items for a RecyclerView. It inflates `holder_stop_loss_cashout`,
 * builds a `StopLossItemViewHolder` that holds the five callbacks, and hands binding to the
 * holder's `bind`. For diffing, items match only on `isAvailable`, and their contents never
 * compare equal.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.StopLossViewModel

class StopLossCashOutBinder(
        private val switchCallback: (isCheck: Boolean) -> Unit,
        private val stopLossAmountCallback: (stopLossPrice: String) -> Unit,
        private val removeRuleActionListener: (loseType: PartialType) -> Unit,
        private val keyBoardCallback: (isShow: Boolean) -> Unit,
        private val progressCallBack: (progress: Float) -> Unit) :
    BaseItemViewBinder<StopLossViewModel, StopLossItemViewHolder>(StopLossViewModel::class.java) {

    /**
     * The layout resource id also serves as the row's view type.
     */
    override fun getItemType(): Int = R.layout.holder_stop_loss_cashout

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // `attachToRoot` is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(getItemType(), parent, false)
        return StopLossItemViewHolder(
            view,
            switchCallback,
            stopLossAmountCallback,
            removeRuleActionListener,
            keyBoardCallback,
            progressCallBack)
    }

    override fun bindViewHolder(model: StopLossViewModel, viewHolder: StopLossItemViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: StopLossViewModel, newItem: StopLossViewModel): Boolean {
        // Any two items with the same `isAvailable` count as the same row, whatever else differs
        // between them.
        return oldItem.isAvailable == newItem.isAvailable
    }

    override fun areContentsTheSame(
        oldItem: StopLossViewModel,
        newItem: StopLossViewModel
    ): Boolean {
        // Always returning false marks every matched item as changed, so each diff update rebinds
        // it.
        return false
    }


}
