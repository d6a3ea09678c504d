/*
 * Connects OpenBetsCashoutButtonBinderModel items in a RecyclerView list to
 * OpenBetsCashoutViewHolder rows inflated from holder_user_bets_open_cashout. Diffing matches rows
 * by the nested cashoutButtonConformer's id and then compares whole models, and binding is handed
 * straight to the view holder.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenCashoutBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel

class StaticOpenBetsCashoutBinder : BaseItemViewBinder<OpenBetsCashoutButtonBinderModel, OpenBetsCashoutViewHolder>(
    OpenBetsCashoutButtonBinderModel::class.java
) {
    override fun getItemType() = R.layout.holder_user_bets_open_cashout

    override fun areItemsTheSame(
        oldItem: OpenBetsCashoutButtonBinderModel,
        newItem: OpenBetsCashoutButtonBinderModel
    ): Boolean {

        // The row identity comes from the nested conformer's id, not from a field of the model
        // itself, so two models with the same conformer id share one row.
        return oldItem.cashoutButtonConformer.id == newItem.cashoutButtonConformer.id
    }

    override fun areContentsTheSame(
        oldItem: OpenBetsCashoutButtonBinderModel,
        newItem: OpenBetsCashoutButtonBinderModel
    ): Boolean {

        return oldItem == newItem
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        // The row is inflated without attaching it to parent, because the RecyclerView attaches it
        // itself.
        return OpenBetsCashoutViewHolder(
            HolderUserBetsOpenCashoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        model: OpenBetsCashoutButtonBinderModel,
        viewHolder: OpenBetsCashoutViewHolder
    ) {

        viewHolder.bind(model)
    }
}
