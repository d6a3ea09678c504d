/*
 * Adapts EventOpenBetsAccumulatorViewHolder to the binder contract for open accumulators in the
 * static bets image. The binder keeps one EventAccumulatorViewModel and hands it to every holder
 * it creates, so all rows share it. bindViewHolder forwards the model to the holder's bind, and
 * the layout id is the item type.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventAcumulatorUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorViewModel

/**
 * Binder for an open accumulator in the shared (static) bets image, drawn with the given view model's colours.
 */
class StaticEventOpenBetsAccumulatorBinder(private val eventAccumulatorViewModel: EventAccumulatorViewModel) :
    BaseItemViewBinder<EventAccumulatorBinderModel, EventOpenBetsAccumulatorViewHolder>(EventAccumulatorBinderModel::class.java) {

    override fun getItemType(): Int = R.layout.holder_event_acumulator_user_bets

    /**
     * Every holder receives the same view model instance that was passed to this binder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        EventOpenBetsAccumulatorViewHolder(HolderEventAcumulatorUserBetsBinding.inflate(LayoutInflater.from(parent.context), parent, false), eventAccumulatorViewModel)

    override fun bindViewHolder(model: EventAccumulatorBinderModel, viewHolder: EventOpenBetsAccumulatorViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity is whole-model equality, so a changed accumulator counts as a new item.
     */
    override fun areItemsTheSame(oldItem: EventAccumulatorBinderModel, newItem: EventAccumulatorBinderModel): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: EventAccumulatorBinderModel, newItem: EventAccumulatorBinderModel): Boolean = oldItem == newItem
}
