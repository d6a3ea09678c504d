/*
 * Fills the referral row's texts, the reject button's enabled state and visibility, and the choice
 * layout's visibility from one BetSlipRejectionModel, then wires its three buttons to the binder's
 * callbacks.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipRejectionItemReferalBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipRejectionModel

class BetSlipRejectionReferralViewHolder(
	val binding: BetslipRejectionItemReferalBinding,
	private val selectedOption: (model: BetSlipRejectionModel) -> Unit,
	private val cancelOption: () -> Unit
) : BaseItemViewHolder<BetSlipRejectionModel>(binding.root) {
	override fun bind(data: BetSlipRejectionModel) {
		with(binding) {
			betSlipRejectionTitle.text = data.title
			betSlipRejectionSubTitle.text = data.description
			betSlipRejectionButton.text = data.price
			betSlipRejectionRejectButton.isEnabled = data.isEnabled
			betSlipRejectionRejectButton.visibility = data.buttonActionVisibility
			betSlipRejectionChoiceLayout.visibility = data.choiceContainerVisibility

			// Listeners are set again on every bind, replacing earlier ones, so a recycled holder
			// reports the model it shows now rather than a stale one.
			betSlipRejectionButton.setOnClickListener {
				selectedOption(data)
			}

			// Unlike the other two buttons, rejecting passes no model to its callback.
			betSlipRejectionRejectButton.setOnClickListener {
				cancelOption()
			}

			betSlipRejectionApproveButton.setOnClickListener {
				selectedOption(data)
			}
		}
	}
}
