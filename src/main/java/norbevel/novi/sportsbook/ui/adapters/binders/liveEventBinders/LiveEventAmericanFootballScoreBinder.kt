/*
 * Plugs a score-grid column into the binder framework. It inflates holder_grid_column through view
 * binding, wraps the binding in a LiveEventAmericanFootballViewHolder, and passes each
 * GameSingleMatchPreviousSets model to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGridColumnBinding
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets

class LiveEventAmericanFootballScoreBinder : BaseItemViewBinder<GameSingleMatchPreviousSets, LiveEventAmericanFootballViewHolder>(
    GameSingleMatchPreviousSets::class.java){

    override fun getItemType() = R.layout.holder_grid_column

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderGridColumnBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return LiveEventAmericanFootballViewHolder(binding)
    }

    override fun bindViewHolder(model: GameSingleMatchPreviousSets, viewHolder: LiveEventAmericanFootballViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: GameSingleMatchPreviousSets, newItem: GameSingleMatchPreviousSets): Boolean {
        // Any two items of the same runtime class count as the same item. Spotting a changed score
        // is therefore left to areContentsTheSame.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: GameSingleMatchPreviousSets, newItem: GameSingleMatchPreviousSets): Boolean {
        // Uses the model's equals, so changing any compared field rebinds the column.
        return oldItem == newItem

    }

}
