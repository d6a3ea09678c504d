/*
 * Turns BetSlipRejectionModel items into list rows by inflating the referral layout into a
 * BetSlipRejectionReferralViewHolder and handing each bind to that holder. The two callbacks given
 * at construction pass unchanged into every holder it creates, so the hosting screen decides what
 * choosing or cancelling does.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipRejectionItemReferalBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipRejectionModel

class BetSlipRejectionReferralBinder(
	private val selectedOption: (model: BetSlipRejectionModel) -> Unit,
	private val cancelOption: () -> Unit
) : BaseItemViewBinder<BetSlipRejectionModel, BetSlipRejectionReferralViewHolder>(
	BetSlipRejectionModel::class.java
) {
	override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		val binding = BetslipRejectionItemReferalBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)
		// Each holder keeps its own references to the callbacks, fixed for its lifetime rather
		// than looked up again at bind time.
		return BetSlipRejectionReferralViewHolder(binding, selectedOption, cancelOption)
	}

	override fun bindViewHolder(
		model: BetSlipRejectionModel,
		viewHolder: BetSlipRejectionReferralViewHolder
	) {
		viewHolder.bind(model)
	}

	/**
	 * Only classes are compared, so any two rejection models count as the same item, and changes
	 * show up solely through the equals check in areContentsTheSame.
	 */
	override fun areItemsTheSame(oldItem: BetSlipRejectionModel, newItem: BetSlipRejectionModel) =
		oldItem.javaClass == newItem.javaClass

	override fun areContentsTheSame(
		oldItem: BetSlipRejectionModel,
		newItem: BetSlipRejectionModel
	) = oldItem == newItem


	override fun getItemType(): Int = R.layout.betslip_rejection_item_referal
}
