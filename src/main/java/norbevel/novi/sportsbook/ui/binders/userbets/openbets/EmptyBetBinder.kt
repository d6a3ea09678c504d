package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenEmptyBinding

/**
 * Supplies the open-bets list with its empty-state row: it inflates the layout, hands the all-bets
 * click callback to each holder and delegates binding to the holder.
 */
class EmptyBetBinder(
    private val onAllBetsButtonClick: () -> Unit
) : BaseItemViewBinder<OpenEmptyBetBinderModel, EmptyBetHolder>(OpenEmptyBetBinderModel::class.java){
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        EmptyBetHolder(
            HolderUserBetsOpenEmptyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            onAllBetsButtonClick
        )

    override fun bindViewHolder(model: OpenEmptyBetBinderModel, viewHolder: EmptyBetHolder) =
        viewHolder.bind(model)

    /**
     * Any two empty-state models count as the same item, so a changed model is updated in place
     * rather than removed and reinserted.
     */
    override fun areItemsTheSame(
        oldItem: OpenEmptyBetBinderModel,
        newItem: OpenEmptyBetBinderModel
    ): Boolean = true

    override fun areContentsTheSame(
        oldItem: OpenEmptyBetBinderModel,
        newItem: OpenEmptyBetBinderModel
    ): Boolean = oldItem == newItem

    /**
     * The layout resource id doubles as the view type.
     */
    override fun getItemType() = R.layout.holder_user_bets_open_empty

}
