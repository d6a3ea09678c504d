/*
 * Turns BetSlipAccumulatorModel entries into RecyclerView rows by inflating the accumulator layout
 * and building a BetSlipAccumulatorViewHolder. The amount-saving and keyboard callbacks given to
 * the constructor are handed unchanged to every holder it creates, and binding simply passes the
 * model to the holder. Diffing uses the class for identity and equals for content.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipAccumulatorHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorModel

class BetSlipAccumulatorBinder(
    private val saveAmountAction: (Pair<String, Double>) -> Unit,
    private val keyBoardAction: (Pair<String?, Int?>) -> Unit
) :
    BaseItemViewBinder<BetSlipAccumulatorModel, BetSlipAccumulatorViewHolder>(BetSlipAccumulatorModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            BetslipAccumulatorHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return BetSlipAccumulatorViewHolder(binding, saveAmountAction, keyBoardAction)
    }

    override fun bindViewHolder(
        model: BetSlipAccumulatorModel,
        viewHolder: BetSlipAccumulatorViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int {
        // The layout resource id is also used as the item view type.
        return R.layout.betslip_accumulator_holder
    }

    override fun areItemsTheSame(
        oldItem: BetSlipAccumulatorModel,
        newItem: BetSlipAccumulatorModel
    ): Boolean {
        // Only the runtime class is compared, so any two accumulator models count as the same
        // item. The accumulator row is therefore updated in place, and areContentsTheSame decides
        // whether it is rebound.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: BetSlipAccumulatorModel,
        newItem: BetSlipAccumulatorModel
    ): Boolean {
        return oldItem == newItem
    }
}
