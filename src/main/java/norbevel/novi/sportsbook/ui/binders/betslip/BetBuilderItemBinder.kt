/*
 * Supplies rows for bet-builder selections in the bet slip. Each holder is built from an inflated
 * BetBuilderItemHolderBinding together with the deleteAction callback, which takes a (String, Int)
 * pair. bindViewHolder passes every model to the holder unchanged.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetBuilderItemHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderBetSlipModel

class BetBuilderItemBinder(private val deleteAction: (Pair<String, Int>) -> Unit) :
    BaseItemViewBinder<BetBuilderBetSlipModel, BetSlipBetBuilderItemViewHolder>(
        BetBuilderBetSlipModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BetSlipBetBuilderItemViewHolder(
            BetBuilderItemHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), deleteAction
        )
    }

    override fun bindViewHolder(
        model: BetBuilderBetSlipModel,
        viewHolder: BetSlipBetBuilderItemViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BetBuilderBetSlipModel,
        newItem: BetBuilderBetSlipModel
    ): Boolean {
        // Every BetBuilderBetSlipModel matches every other one here, so updates treat old and new
        // models of this type as one row. Whether that row is redrawn depends only on the equals
        // check in areContentsTheSame.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: BetBuilderBetSlipModel,
        newItem: BetBuilderBetSlipModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.bet_builder_item_holder
    }
}
