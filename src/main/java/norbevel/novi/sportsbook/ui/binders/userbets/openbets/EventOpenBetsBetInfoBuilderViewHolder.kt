/*
 * Fills an open-bet info row by copying the bet's issued id and issued date into two text views.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsBetInfosBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsBetInfoModel

class EventOpenBetsBetInfoBuilderViewHolder constructor(private val binding: HolderEventUserBetsBetInfosBinding) : BaseItemViewHolder<EventOpenBetsBetInfoModel>(binding.root) {

  /**
   * Inside binding.run, the view names resolve on the binding object.
   */
  override fun bind(data: EventOpenBetsBetInfoModel) = binding.run {
   betIdTextView.setText(data.idIssued)
    betDateTextView.setText(data.dateIssued)

  }
}
