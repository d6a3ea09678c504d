/*
 * Supplies headline cards to the pre-live carousel. It inflates the headline layout and forwards
 * each HeadLinesBetModel to HeadlinePreLiveViewHolder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.HeadLinesBetModel
/**
 * Binds one pre-live headline card of the carousel.
 */
class HeadlinePreLiveViewBinder : BaseItemViewBinder<HeadLinesBetModel, HeadlinePreLiveViewHolder>(HeadLinesBetModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HeadlinePreLiveViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: HeadLinesBetModel, viewHolder: HeadlinePreLiveViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int = R.layout.holder_headline_prelive_refactor

    /**
     * Identity is full equality, so a changed card is replaced as a new item, not rebound in
     * place. areContentsTheSame is always true for a matched pair.
     */
    override fun areItemsTheSame(oldItem: HeadLinesBetModel, newItem: HeadLinesBetModel): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: HeadLinesBetModel, newItem: HeadLinesBetModel): Boolean = oldItem == newItem
}
