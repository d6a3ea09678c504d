/*
 * Supplies the list with event accumulator rows. Each created holder gets the optional expand and
 * pin callbacks and the shared EventAccumulatorViewModel, and binding is delegated to the holder.
 * Diffing treats rows with equal ids as the same row and rebinds only when the models are unequal.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventAcumulatorUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorViewModel

class EventOpenBetsAccumulatorBinder(
    private val expandTapped: ((EventAccumulatorBinderModel) -> Unit)? = null,
    private val pinClick: ((Int) -> Unit)? = null,
    private val eventAccumulatorViewModel: EventAccumulatorViewModel
) :
    BaseItemViewBinder<EventAccumulatorBinderModel, EventOpenBetsAccumulatorViewHolder>(
        EventAccumulatorBinderModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        EventOpenBetsAccumulatorViewHolder(
            HolderEventAcumulatorUserBetsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            expandTapped,
            pinClick,
            eventAccumulatorViewModel
        )

    override fun bindViewHolder(
        model: EventAccumulatorBinderModel,
        viewHolder: EventOpenBetsAccumulatorViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * With an old id of 7 and a new id of 7 but a changed field, this returns true and
     * areContentsTheSame returns false, so the row is rebound in place.
     */
    override fun areItemsTheSame(
        oldItem: EventAccumulatorBinderModel,
        newItem: EventAccumulatorBinderModel
    ): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: EventAccumulatorBinderModel,
        newItem: EventAccumulatorBinderModel
    ): Boolean =
        oldItem == newItem

    override fun getItemType() = R.layout.holder_event_acumulator_user_bets

}
