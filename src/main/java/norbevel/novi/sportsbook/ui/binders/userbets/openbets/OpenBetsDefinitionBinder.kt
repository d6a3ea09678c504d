package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetClickableData
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel

/**
 * Simple binder that passes click events to its view holder.
 */
class OpenBetsDefinitionBinder(
    private val eventClick: (OpenBetClickableData) -> Unit,
    private val fieldClick: (String) -> Unit,
    private val pinClick: (contextId: Int) -> Unit
) :
    BaseItemViewBinder<OpenBetsDefinitionBinderModel, OpenBetsDefinitionViewHolder>(
        OpenBetsDefinitionBinderModel::class.java
    ) {
    /**
     * Inflates [R.layout.holder_user_bets_open_bet_definition] and creates an
     * [OpenBetsDefinitionViewHolder] for it.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            HolderUserBetsOpenBetDefinitionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The same three callbacks are handed to every holder this binder creates, so all rows
        // report clicks to one place.
        return OpenBetsDefinitionViewHolder(binding, eventClick, fieldClick, pinClick)
    }

    /**
     * given `viewHolder` and `viewModel` then bind them together.
     */
    override fun bindViewHolder(
        model: OpenBetsDefinitionBinderModel,
        viewHolder: OpenBetsDefinitionViewHolder
    ) = viewHolder.bind(model)

    /**
     * check if given `newItem` has relation with `oldItem`
     */
    override fun areItemsTheSame(
        oldItem: OpenBetsDefinitionBinderModel,
        newItem: OpenBetsDefinitionBinderModel
    ) = oldItem.betContextId == newItem.betContextId

    /**
     * check if something Update happen on old item or not if not then we let it go.
     */
    override fun areContentsTheSame(
        oldItem: OpenBetsDefinitionBinderModel,
        newItem: OpenBetsDefinitionBinderModel
    ) = oldItem == newItem

    /**
     * return related view holder type to binder
     */
    override fun getItemType() = R.layout.holder_user_bets_open_bet_definition

}
