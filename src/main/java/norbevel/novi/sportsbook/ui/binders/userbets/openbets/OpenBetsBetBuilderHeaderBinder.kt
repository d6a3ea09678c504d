/*
 * Shows the bet-builder header row of an open bet in a RecyclerView list, via the shared binder
 * framework. The framework asks it to build a holder, then binds each EventBetBuilderBinderModel
 * to that holder. The two optional callbacks, for expand taps and pin clicks, are passed unchanged
 * into every holder it builds.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserOpenBetBuilderUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel

class OpenBetsBetBuilderHeaderBinder(private val expandTapped: ((EventBetBuilderBinderModel) -> Unit)? = null, private val pinClick: ((Int) -> Unit)? = null) : BaseItemViewBinder<EventBetBuilderBinderModel, OpenBetsBetBuilderHeaderViewHolder>(EventBetBuilderBinderModel::class.java) {

    override fun areContentsTheSame(oldItem: EventBetBuilderBinderModel, newItem: EventBetBuilderBinderModel): Boolean = oldItem == newItem

    /**
     * Two models are the same row when their ids match, even if other fields changed;
     * areContentsTheSame then uses full equality to decide whether to rebind.
     */
    override fun areItemsTheSame(oldItem: EventBetBuilderBinderModel, newItem: EventBetBuilderBinderModel): Boolean = oldItem.id == newItem.id

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates without attaching (false), since RecyclerView attaches the holder's view
        // itself.
        return OpenBetsBetBuilderHeaderViewHolder(HolderUserOpenBetBuilderUserBetsBinding.inflate(LayoutInflater.from(parent.context), parent, false), expandTapped, pinClick)
    }

    override fun bindViewHolder(model: EventBetBuilderBinderModel, viewHolder: OpenBetsBetBuilderHeaderViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int {
        // The layout resource id doubles as the view type that tells this row kind apart from the
        // others.
        return R.layout.holder_user_open_bet_builder_user_bets
    }

}
