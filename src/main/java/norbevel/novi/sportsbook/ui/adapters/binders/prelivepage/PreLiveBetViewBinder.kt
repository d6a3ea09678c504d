/*
 * Supplies the pre-live odds rows under a match. It inflates holder_prelive_bet and forwards each
 * PreLiveBetModel to PreLiveBetViewHolder; the binder is internal to its module.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.PreLiveBetModel
/**
 * Binds a row of up to three pre-live odds under a match.
 */
internal class PreLiveBetViewBinder : BaseItemViewBinder<PreLiveBetModel, PreLiveBetViewHolder>(PreLiveBetModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PreLiveBetViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: PreLiveBetModel, viewHolder: PreLiveBetViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int = R.layout.holder_prelive_bet

    /**
     * Identity is full equality, so any odds change is seen as one row removed and another
     * inserted, not as an in-place update.
     */
    override fun areItemsTheSame(oldItem: PreLiveBetModel, newItem: PreLiveBetModel): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: PreLiveBetModel, newItem: PreLiveBetModel): Boolean = oldItem == newItem
}
