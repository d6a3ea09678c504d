/*
 * Adapts BetSlipBetViewHolder to the binder contract for the static bet slip image.
 * createViewHolder inflates the static bet layout through its view binding, and bindViewHolder
 * forwards the model to the holder's own bind. The layout id serves as the item type.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipBetHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipBetModel

/**
 * Binder for a bet row in the shared (static) bet slip image.
 */
class StaticBetSlipBetsDefinitionBinder : BaseItemViewBinder<BetSlipBetModel, BetSlipBetViewHolder>(BetSlipBetModel::class.java) {

    override fun getItemType(): Int = R.layout.betslip_bet_holder_static

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BetSlipBetViewHolder(BetslipBetHolderStaticBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: BetSlipBetModel, viewHolder: BetSlipBetViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity is whole-model equality, so any changed field makes a bet count as a new item.
     */
    override fun areItemsTheSame(oldItem: BetSlipBetModel, newItem: BetSlipBetModel): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: BetSlipBetModel, newItem: BetSlipBetModel): Boolean = oldItem == newItem
}
