/*
 * Registers the bet-builder accumulator row with the adapter's binders. It inflates the row
 * through view binding and gives every new BetSlipBetBuilderAccumulatorViewHolder the
 * saveAmountAction and keyBoardAction callbacks as it received them. Each model is then forwarded
 * unchanged to the holder's bind.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipBetBuilderAccumulatorHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderAccumulatorModel

class BetBuilderAccumulatorBinder(
    private val saveAmountAction: (Pair<String, Double>) -> Unit,
    private val keyBoardAction: (Pair<String?, Int?>) -> Unit
) :
    BaseItemViewBinder<BetBuilderAccumulatorModel, BetSlipBetBuilderAccumulatorViewHolder>(
        BetBuilderAccumulatorModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BetSlipBetBuilderAccumulatorViewHolder(
            BetslipBetBuilderAccumulatorHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), saveAmountAction, keyBoardAction
        )
    }

    override fun bindViewHolder(
        model: BetBuilderAccumulatorModel,
        viewHolder: BetSlipBetBuilderAccumulatorViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BetBuilderAccumulatorModel,
        newItem: BetBuilderAccumulatorModel
    ): Boolean {
        // Only the runtime class is compared, so any two accumulator models count as the same row.
        // If two models differ in any field, areContentsTheSame returns false, and the row is
        // rebound in place instead of being replaced.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: BetBuilderAccumulatorModel,
        newItem: BetBuilderAccumulatorModel
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * The layout resource id also serves as this binder's item type.
     */
    override fun getItemType(): Int {
        return R.layout.betslip_bet_builder_accumulator_holder
    }

}
