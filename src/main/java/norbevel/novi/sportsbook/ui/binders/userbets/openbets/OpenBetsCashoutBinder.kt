/*
 * Binds the cash-out button model of an open bet to its own list row, using the framework's diff,
 * create, bind and view-type steps. All drawing is left to OpenBetsCashoutViewHolder.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenCashoutBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel

class OpenBetsCashoutBinder : BaseItemViewBinder<OpenBetsCashoutButtonBinderModel, OpenBetsCashoutViewHolder>(OpenBetsCashoutButtonBinderModel::class.java) {

    override fun areContentsTheSame(
        oldItem: OpenBetsCashoutButtonBinderModel,
        newItem: OpenBetsCashoutButtonBinderModel
    ): Boolean = oldItem == newItem

    /**
     * Rows are matched by the nested cashoutButtonConformer id, so a changed amount or state
     * updates the same row instead of replacing it.
     */
    override fun areItemsTheSame(
        oldItem: OpenBetsCashoutButtonBinderModel,
        newItem: OpenBetsCashoutButtonBinderModel
    ): Boolean = oldItem.cashoutButtonConformer.id == newItem.cashoutButtonConformer.id

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUserBetsOpenCashoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Only the binding is passed; the holder finds its root view through it.
        return OpenBetsCashoutViewHolder(binding)
    }

    override fun bindViewHolder(
        model: OpenBetsCashoutButtonBinderModel,
        viewHolder: OpenBetsCashoutViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int {
        // This layout id is the view type that keeps cash-out rows apart from the header and
        // selection rows.
        return R.layout.holder_user_bets_open_cashout
    }
}
