/*
 * Adapts BetSlipBetBuilderItemViewHolder to the binder contract for the bet builder legs of the
 * static bet slip image. createViewHolder inflates the static leg layout through its view binding,
 * and bindViewHolder forwards each model to the holder's bind. The layout id serves as the item
 * type.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetBuilderItemHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderBetSlipModel

/**
 * Binder for a bet builder leg in the shared (static) bet slip image.
 */
class StaticBetslipBetBuilderBetDefiBinder : BaseItemViewBinder<BetBuilderBetSlipModel, BetSlipBetBuilderItemViewHolder>(BetBuilderBetSlipModel::class.java) {

    override fun getItemType(): Int = R.layout.bet_builder_item_holder_static

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BetSlipBetBuilderItemViewHolder(BetBuilderItemHolderStaticBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: BetBuilderBetSlipModel, viewHolder: BetSlipBetBuilderItemViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity is whole-model equality, so any change to a leg makes it a different item.
     */
    override fun areItemsTheSame(oldItem: BetBuilderBetSlipModel, newItem: BetBuilderBetSlipModel): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: BetBuilderBetSlipModel, newItem: BetBuilderBetSlipModel): Boolean = oldItem == newItem
}
