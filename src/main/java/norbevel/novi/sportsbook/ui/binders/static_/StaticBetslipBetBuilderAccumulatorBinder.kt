/*
 * Adapts BetSlipBetBuilderAccumulatorViewHolderTitle to the binder contract for the bet builder
 * title row of the static bet slip image. createViewHolder inflates the static title layout
 * through its view binding, and bindViewHolder forwards the model to the holder's bind. The layout
 * id is the item type.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipBetBuilderAccumulatorHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderAccumulatorModel

/**
 * Binder for the bet builder title row in the shared (static) bet slip image.
 */
class StaticBetslipBetBuilderAccumulatorBinder : BaseItemViewBinder<BetBuilderAccumulatorModel, BetSlipBetBuilderAccumulatorViewHolderTitle>(BetBuilderAccumulatorModel::class.java) {

    override fun getItemType(): Int = R.layout.betslip_bet_builder_accumulator_holder_static

    /**
     * The holder is given the binding of the static layout, so the views it binds come from that
     * layout.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BetSlipBetBuilderAccumulatorViewHolderTitle(BetslipBetBuilderAccumulatorHolderStaticBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: BetBuilderAccumulatorModel, viewHolder: BetSlipBetBuilderAccumulatorViewHolderTitle) {
        viewHolder.bind(model)
    }

    /**
     * Identity is whole-model equality, so a changed title row is replaced rather than updated in
     * place.
     */
    override fun areItemsTheSame(oldItem: BetBuilderAccumulatorModel, newItem: BetBuilderAccumulatorModel): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: BetBuilderAccumulatorModel, newItem: BetBuilderAccumulatorModel): Boolean = oldItem == newItem
}
