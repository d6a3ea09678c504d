/*
 * Connects GameSingleMatchPreviousSets models to a single grid-column row: it inflates the column
 * layout into a LiveEventTennisViewHolder, passes each model to that holder's bind, and supplies
 * the item type and the two diff checks.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGridColumnBinding
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets

class LiveEventTennisScoreBinder : BaseItemViewBinder<GameSingleMatchPreviousSets, LiveEventTennisViewHolder>(
    GameSingleMatchPreviousSets::class.java
) {

    /**
     * The parent is passed so the layout's params are resolved against it, but attachToRoot is
     * false because the RecyclerView attaches the view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LiveEventTennisViewHolder(HolderGridColumnBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: GameSingleMatchPreviousSets, viewHolder: LiveEventTennisViewHolder) =
        viewHolder.bind(model)

    /**
     * Any two items of the same runtime class count as the same item, so whether a row changed is
     * decided only by areContentsTheSame, which uses the model's equals.
     */
    override fun areItemsTheSame(oldItem: GameSingleMatchPreviousSets, newItem: GameSingleMatchPreviousSets): Boolean =
        oldItem::class == newItem::class

    override fun areContentsTheSame(oldItem: GameSingleMatchPreviousSets, newItem: GameSingleMatchPreviousSets): Boolean =
        oldItem == newItem

    /**
     * The layout resource id doubles as the item type, so it differs from the types of binders
     * that use other layouts.
     */
    override fun getItemType(): Int = R.layout.holder_grid_column
}
