/*
 * Connects open-bet definition rows to the binder-based list. It inflates the definition layout
 * into an EventOpenBetsDefinitionViewHolder and gives each holder the eventClick callback the
 * binder received at construction. bindViewHolder passes the model to the holder's bind, rows are
 * matched by betContextId, and a row is rebound when model equality fails.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsOpenBetDefinitionBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsDefinitionBinderModel

/**
 * eventClick receives isLive, isHorseRacing and betContextId, in that order, when a clickable row is
 * tapped.
 */
class EventOpenBetsDefinitionBinder(private val eventClick: (Triple<Boolean, Boolean, Int>) -> Unit) : BaseItemViewBinder<EventOpenBetsDefinitionBinderModel, EventOpenBetsDefinitionViewHolder>(EventOpenBetsDefinitionBinderModel::class.java) {

	override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		val binding = HolderEventUserBetsOpenBetDefinitionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		// Every holder this binder creates shares the same eventClick instance.
		return EventOpenBetsDefinitionViewHolder(binding, eventClick)
	}

	override fun bindViewHolder(model: EventOpenBetsDefinitionBinderModel, viewHolder: EventOpenBetsDefinitionViewHolder) {
		viewHolder.bind(model)
	}

	override fun getItemType(): Int {
		return R.layout.holder_event_user_bets_open_bet_definition
	}

	/**
	 * Rows with equal betContextId count as one row even if other fields differ;
	 * areContentsTheSame then decides whether to rebind.
	 */
	override fun areItemsTheSame(oldItem: EventOpenBetsDefinitionBinderModel, newItem: EventOpenBetsDefinitionBinderModel): Boolean =
		oldItem.betContextId == newItem.betContextId

	override fun areContentsTheSame(oldItem: EventOpenBetsDefinitionBinderModel, newItem: EventOpenBetsDefinitionBinderModel): Boolean =
		oldItem == newItem
}
