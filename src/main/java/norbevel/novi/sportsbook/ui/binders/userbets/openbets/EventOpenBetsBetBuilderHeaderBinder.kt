/*
 * Supplies the list adapter with header holders for bet-builder open bets, inflating the layout
 * and handing each holder the same expandTapped callback. It binds by delegating to the holder and
 * tells rows apart by id, while judging content changes by model equality.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventBetBuilderUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel

class EventOpenBetsBetBuilderHeaderBinder(
        private val expandTapped: (EventBetBuilderBinderModel) -> Unit
) : BaseItemViewBinder<EventBetBuilderBinderModel, EventOpenBetsBetBuilderHeaderViewHolder>(EventBetBuilderBinderModel::class.java) {
    /**
     * Inflated with attachToParent false, because the RecyclerView attaches the view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EventOpenBetsBetBuilderHeaderViewHolder(
                HolderEventBetBuilderUserBetsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                ),
                expandTapped
        )
    }

    override fun bindViewHolder(
            model: EventBetBuilderBinderModel,
            viewHolder: EventOpenBetsBetBuilderHeaderViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Two models are the same row when their ids match.
     */
    override fun areItemsTheSame(
            oldItem: EventBetBuilderBinderModel,
            newItem: EventBetBuilderBinderModel
    ): Boolean = oldItem.id == newItem.id

    /**
     * Contents count as unchanged only when the models are equal by ==, so any difference that
     * equality reports leads to a rebind.
     */
    override fun areContentsTheSame(
            oldItem: EventBetBuilderBinderModel,
            newItem: EventBetBuilderBinderModel
    ): Boolean = oldItem == newItem

    /**
     * The layout resource id also serves as this binder's view type.
     */
    override fun getItemType(): Int = R.layout.holder_event_bet_builder_user_bets
}
