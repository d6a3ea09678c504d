/*
 * Turns open bet-builder bet models into list rows. createViewHolder inflates the row and passes
 * both callbacks to EventOpenBetsBetBuilderViewHolder, and bindViewHolder hands each model to that
 * holder's bind. The diff callbacks match rows by betContextId and redraw a row when the model's
 * equals reports a change.
 */
package norbevel.novi.sportsbook.ui.binders.liveevent

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsOpenBetBuilderBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel

/**
 * itemPress gets a pair of whether the bet's game is live and its betContextId.
 */
class EventOpenBetsBetBuilderBinder(
    private val itemPress: (Pair<Boolean, Int>) -> Unit,
    private val fieldClick: (String) -> Unit
) :
    BaseItemViewBinder<OpenBetsBetBuilderBinderModel, EventOpenBetsBetBuilderViewHolder>(
        OpenBetsBetBuilderBinderModel::class.java
    ) {

    override fun areItemsTheSame(
        oldItem: OpenBetsBetBuilderBinderModel,
        newItem: OpenBetsBetBuilderBinderModel
    ): Boolean {
        // Two models whose betContextId is null count as the same item, because null == null is
        // true.
        return oldItem.betContextId == newItem.betContextId
    }

    override fun areContentsTheSame(
        oldItem: OpenBetsBetBuilderBinderModel,
        newItem: OpenBetsBetBuilderBinderModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The layout resource id also serves as this binder's view type.
        return R.layout.holder_event_user_bets_open_bet_builder
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false to inflate leaves attaching the row to the RecyclerView, not to inflate
        // itself.
        return EventOpenBetsBetBuilderViewHolder(
            HolderEventUserBetsOpenBetBuilderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            itemPress = itemPress,
            fieldClick = fieldClick
        )
    }

    override fun bindViewHolder(
        model: OpenBetsBetBuilderBinderModel,
        viewHolder: EventOpenBetsBetBuilderViewHolder
    ) {
        viewHolder.bind(model)
    }

}
