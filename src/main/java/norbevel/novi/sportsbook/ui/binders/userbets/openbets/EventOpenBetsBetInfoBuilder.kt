/*
 * Supplies the list adapter with holders for open-bet info rows, inflating the layout and
 * delegating binding to the holder. Both diff checks compare only ids.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsBetInfosBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsBetInfoModel

class EventOpenBetsBetInfoBuilder : BaseItemViewBinder<EventOpenBetsBetInfoModel, EventOpenBetsBetInfoBuilderViewHolder>(EventOpenBetsBetInfoModel::class.java) {
    /**
     * Inflated with attachToParent false, because the RecyclerView attaches the view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EventOpenBetsBetInfoBuilderViewHolder(
                HolderEventUserBetsBetInfosBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun bindViewHolder(
            model: EventOpenBetsBetInfoModel,
            viewHolder: EventOpenBetsBetInfoBuilderViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Row identity is the model id.
     */
    override fun areItemsTheSame(
            oldItem: EventOpenBetsBetInfoModel,
            newItem: EventOpenBetsBetInfoModel
    ): Boolean = oldItem.id == newItem.id

    /**
     * Contents are also judged by id alone, so a model that keeps its id but changes other fields
     * is reported as unchanged.
     */
    override fun areContentsTheSame(
            oldItem: EventOpenBetsBetInfoModel, newItem: EventOpenBetsBetInfoModel
    ): Boolean = oldItem.id == newItem.id

    /**
     * The layout resource id also serves as the view type.
     */
    override fun getItemType(): Int = R.layout.holder_event_user_bets_bet_infos
}
