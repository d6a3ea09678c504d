/*
 * Supplies the list adapter with the bet-builder open-bet row, matched by its model class. It
 * inflates each row and hands the same event and field callbacks to every view holder it creates,
 * then passes each model straight to the holder's bind. For list diffing, betContextId decides
 * whether two models are the same row, and model equality decides whether that row needs
 * rebinding.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetBuilderBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetClickableData
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel

class OpenBetsBetBuilderBinder(
    private val eventClick: (OpenBetClickableData) -> Unit,
    private val fieldClick: (String) -> Unit,
) :
    BaseItemViewBinder<OpenBetsBetBuilderBinderModel, OpenBetsBetBuilderBinderViewHolder>
        (OpenBetsBetBuilderBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OpenBetsBetBuilderBinderViewHolder(
            HolderUserBetsOpenBetBuilderBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            ),
            eventClick,
            fieldClick
        )
    }

    override fun bindViewHolder(model: OpenBetsBetBuilderBinderModel, viewHolder: OpenBetsBetBuilderBinderViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: OpenBetsBetBuilderBinderModel,
        newItem: OpenBetsBetBuilderBinderModel
    ): Boolean {
        // Identity rests only on betContextId, so two models that both have a null betContextId
        // count as the same row.
        return oldItem.betContextId == newItem.betContextId
    }

    override fun areContentsTheSame(
        oldItem: OpenBetsBetBuilderBinderModel,
        newItem: OpenBetsBetBuilderBinderModel
    ): Boolean {
        // This relies on the model's equals, so a change in any field it compares makes the row
        // rebind.
        return oldItem == newItem
    }

    /**
     * The layout resource id doubles as the view type, which keeps it distinct from rows that use
     * other layouts.
     */
    override fun getItemType(): Int = R.layout.holder_user_bets_open_bet_builder
}
