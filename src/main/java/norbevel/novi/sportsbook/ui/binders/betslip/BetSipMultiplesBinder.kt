/*
 * Binds BetSlipMultiplyModel entries to BetSlipMultiplyViewHolder. The row is inflated from
 * betslip_multiples_holder through view binding, and the saveAmountAction and keyBoardAction
 * lambdas given to the binder are handed to every holder it creates.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipMultiplesHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipMultiplyModel

class BetSipMultiplesBinder(
    private val saveAmountAction: (Pair<String, Double>) -> Unit,
    private val keyBoardAction: (Pair<String?, Int?>) -> Unit
) :
    BaseItemViewBinder<BetSlipMultiplyModel, BetSlipMultiplyViewHolder>(BetSlipMultiplyModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BetSlipMultiplyViewHolder(
            BetslipMultiplesHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), saveAmountAction, keyBoardAction
        )
    }

    override fun bindViewHolder(model: BetSlipMultiplyModel, viewHolder: BetSlipMultiplyViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BetSlipMultiplyModel,
        newItem: BetSlipMultiplyModel
    ): Boolean {
        // Class-only identity keeps a single row for any multiples model. A new model that differs
        // from the old one in any field fails the equals check below and is rebound in place.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: BetSlipMultiplyModel,
        newItem: BetSlipMultiplyModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.betslip_multiples_holder
    }

}
