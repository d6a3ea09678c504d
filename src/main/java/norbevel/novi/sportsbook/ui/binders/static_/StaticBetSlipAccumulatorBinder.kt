/*
 * Adapter binder that turns a BetSlipAccumulatorModel into a BetSlipAccumulatorViewHolder inflated
 * from the static accumulator layout. That layout's id also serves as the item view type, and the
 * two diff callbacks decide which rows are redrawn.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipAccumulatorHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorModel

class StaticBetSlipAccumulatorBinder : BaseItemViewBinder<BetSlipAccumulatorModel, BetSlipAccumulatorViewHolder>(
        modelClass = BetSlipAccumulatorModel::class.java
) {

    override fun getItemType(): Int = R.layout.betslip_accumulator_holder_static

    /**
     * The view is inflated with attachToRoot set to false, because RecyclerView attaches the
     * holder's view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = BetslipAccumulatorHolderStaticBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
            .run { BetSlipAccumulatorViewHolder(this) }


    override fun bindViewHolder(model: BetSlipAccumulatorModel, viewHolder: BetSlipAccumulatorViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Any two models of the same class count as the same item, so an accumulator row is updated in
     * place. Whether it is redrawn depends on equals in areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: BetSlipAccumulatorModel, newItem: BetSlipAccumulatorModel) = oldItem::class.java == newItem::class.java
    override fun areContentsTheSame(oldItem: BetSlipAccumulatorModel, newItem: BetSlipAccumulatorModel) = oldItem == newItem
}
