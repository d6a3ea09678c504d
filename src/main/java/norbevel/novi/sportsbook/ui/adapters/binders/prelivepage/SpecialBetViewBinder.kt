/*
 * Supplies odds rows of a special league. It inflates holder_special_bet and forwards each
 * SpecialBetModel to SpecialBetViewHolder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.SpecialBetModel
/**
 * Binds a row of up to three odds of a special league.
 */
class SpecialBetViewBinder : BaseItemViewBinder<SpecialBetModel, SpecialBetViewHolder>(SpecialBetModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SpecialBetViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: SpecialBetModel, viewHolder: SpecialBetViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int = R.layout.holder_special_bet

    /**
     * Rows are keyed by betItemModel, so the other fields of a SpecialBetModel can change while
     * the row keeps its place and is only rebound.
     */
    override fun areItemsTheSame(oldItem: SpecialBetModel, newItem: SpecialBetModel): Boolean = oldItem.betItemModel == newItem.betItemModel

    override fun areContentsTheSame(oldItem: SpecialBetModel, newItem: SpecialBetModel): Boolean = oldItem == newItem
}
