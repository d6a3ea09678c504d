/*
 * Supplies the add-to-betslip row for the league list. It inflates the button row and passes the
 * caller's addToBetslip callback into each holder it creates, so a click on the row reaches that
 * callback.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.NovileagueBetslipHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueBetslipModel

class NoviLeagueBetslipBinder(
    private val addToBetslip : () -> Unit
) : BaseItemViewBinder<NoviLeagueBetslipModel, NoviLeagueBetslipViewHolder>(modelClass = NoviLeagueBetslipModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = NovileagueBetslipHolderBinding.inflate(layoutInflater, parent,false)
        return NoviLeagueBetslipViewHolder(binding, addToBetslip)
    }

    override fun bindViewHolder(model: NoviLeagueBetslipModel, viewHolder: NoviLeagueBetslipViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int {
        return R.layout.novileague_betslip_holder
    }

    override fun areContentsTheSame(
        oldItem: NoviLeagueBetslipModel,
        newItem: NoviLeagueBetslipModel
    ): Boolean {
        // Both comparisons return true, so any two betslip models count as the same item with the
        // same contents, and the row is treated as unchanged across list updates.
        return true
    }

    override fun areItemsTheSame(
        oldItem: NoviLeagueBetslipModel,
        newItem: NoviLeagueBetslipModel
    ): Boolean {
        return true
    }
}
