/*
 * Supplies account info rows, inflated through view binding, to the adapter. AccountMenuViewHolder
 * creates this binder with its refresh callback, which each AccountInfoViewHolder runs when its
 * icon is tapped.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.accountMenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.DialogAccountRowBinding
import norbevel.novi.sportsbook.models.account_menu.AccountInfoModel

class AccountInfoBinder(
    private val iconAction: (Unit) -> Unit
) : BaseItemViewBinder<AccountInfoModel, AccountInfoViewHolder>(AccountInfoModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =DialogAccountRowBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return  AccountInfoViewHolder(binding,iconAction)
    }

    override fun bindViewHolder(model: AccountInfoModel, viewHolder: AccountInfoViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * An unchanged value means no rebind, even if the title, icon or tint differ.
     */
    override fun areContentsTheSame(oldItem: AccountInfoModel, newItem: AccountInfoModel): Boolean {
        return  oldItem.value == newItem.value
    }

    /**
     * Every pair counts as the same item, so a changed value rebinds the row in place rather than
     * inserting or removing it.
     */
    override fun areItemsTheSame(oldItem: AccountInfoModel, newItem: AccountInfoModel): Boolean {
        return true
    }

    override fun getItemType(): Int = R.layout.dialog_account_row

}
