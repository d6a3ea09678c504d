/*
 * Renders the rejection clock row of the bet slip. createViewHolder inflates the referral clock
 * layout, and bindViewHolder passes the model to the holder, which drives the clock view. The diff
 * methods use class equality for identity and equals for content.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipReferralClockHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipRejectionClockModel

class BetSlipRejectionClockBinder :
    BaseItemViewBinder<BetSlipRejectionClockModel, BetSlipRejectionClockViewHolder>(
        BetSlipRejectionClockModel::class.java
    ) {
    /**
     * Attach is false because RecyclerView attaches holder views itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BetSlipRejectionClockViewHolder(
            BetslipReferralClockHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(
        model: BetSlipRejectionClockModel,
        viewHolder: BetSlipRejectionClockViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BetSlipRejectionClockModel,
        newItem: BetSlipRejectionClockModel
    ): Boolean {
        // Every clock model counts as the same row, since only classes are compared.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: BetSlipRejectionClockModel,
        newItem: BetSlipRejectionClockModel
    ): Boolean {
        // Whenever equals reports a difference, the holder is rebound, and its bind calls start on
        // the clock again.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The layout resource id serves as the view type.
        return R.layout.betslip_referral_clock_holder
    }
}
