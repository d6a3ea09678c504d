/*
 * Renders FreeBetOption items with the free bet option layout, each in a
 * BetSlipFreeBetBetOptionViewHolder that receives the selection callback. The callback takes a
 * nullable index, and this binder never calls it, only passing it to every holder it creates, so
 * what a selection reports depends on that holder.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.FreeBetOptionBinding
import norbevel.novi.sportsbook.models.betslip.FreeBetOption

class FreeBetOptionsBinder(
    private val freeBetSelection: (index: Int?) -> Unit
) : BaseItemViewBinder<FreeBetOption, BetSlipFreeBetBetOptionViewHolder>(FreeBetOption::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = FreeBetOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return BetSlipFreeBetBetOptionViewHolder(binding, freeBetSelection)
    }

    override fun bindViewHolder(
        model: FreeBetOption,
        viewHolder: BetSlipFreeBetBetOptionViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Class equality makes any two options the same item; differing options are told apart only by
     * equals in areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: FreeBetOption, newItem: FreeBetOption) =
        oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: FreeBetOption, newItem: FreeBetOption) =
        oldItem == newItem


    override fun getItemType(): Int = R.layout.free_bet_option
}
