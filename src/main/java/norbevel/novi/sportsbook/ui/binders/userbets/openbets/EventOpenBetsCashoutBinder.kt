/*
 * Connects cashout rows to the binder-based list. It inflates the cashout layout into an
 * EventOpenBetsCashoutViewHolder and passes each OpenBetsCashoutButtonBinderModel to that holder's
 * bind. It also supplies the two diff checks the list uses to match rows and to decide when to
 * rebind.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsOpenCashoutBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel

class EventOpenBetsCashoutBinder : BaseItemViewBinder<OpenBetsCashoutButtonBinderModel, EventOpenBetsCashoutViewHolder>(OpenBetsCashoutButtonBinderModel::class.java) {

	override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		// attachToRoot is false because RecyclerView adds the row view to the parent itself.
		val binding = HolderEventUserBetsOpenCashoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return EventOpenBetsCashoutViewHolder(binding)
	}

	override fun bindViewHolder(model: OpenBetsCashoutButtonBinderModel, viewHolder: EventOpenBetsCashoutViewHolder) {
		viewHolder.bind(model)
	}

	override fun getItemType(): Int {
		// The layout resource id serves as this binder's item view type.
		return R.layout.holder_event_user_bets_open_cashout
	}

	/**
	 * Two rows are the same bet when their conformer ids match; areContentsTheSame then uses the
	 * model's equals to decide whether bind runs again.
	 */
	override fun areItemsTheSame(oldItem: OpenBetsCashoutButtonBinderModel, newItem: OpenBetsCashoutButtonBinderModel): Boolean =
		oldItem.cashoutButtonConformer.id == newItem.cashoutButtonConformer.id

	override fun areContentsTheSame(oldItem: OpenBetsCashoutButtonBinderModel, newItem: OpenBetsCashoutButtonBinderModel): Boolean =
		oldItem == newItem
}
