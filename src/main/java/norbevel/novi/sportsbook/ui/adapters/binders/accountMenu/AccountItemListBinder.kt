/*
 * Supplies the account menu's section rows. Each AccountItemListHolder receives actionCallBack and
 * calls it with the row's MenuFragmentTypes destination when the row is tapped.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.accountMenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.AccountSectionListViewHolderBinding
import norbevel.novi.sportsbook.models.account_menu.AccountSectionListViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

class AccountItemListBinder(
    private val actionCallBack : (UserMenuViewModel.MenuFragmentTypes) -> Unit
) : BaseItemViewBinder<AccountSectionListViewModel, AccountItemListHolder>(AccountSectionListViewModel::class.java) {

    /**
     * The view-binding inflate uses attachToRoot false, since RecyclerView adds the row to the
     * parent.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = AccountSectionListViewHolderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return AccountItemListHolder(binding,actionCallBack)
    }

    /**
     * Binding is left entirely to the holder, which replaces the click listener each time.
     */
    override fun bindViewHolder(model: AccountSectionListViewModel, viewHolder: AccountItemListHolder) {
        viewHolder.bind(model)
    }

    /**
     * areItemsTheSame always returns true, so every section row matches any other; content changes
     * rebind through diffing when the models differ.
     */
    override fun areContentsTheSame(oldItem: AccountSectionListViewModel, newItem: AccountSectionListViewModel): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: AccountSectionListViewModel, newItem: AccountSectionListViewModel): Boolean =true

    /**
     * Returns the same layout that createViewHolder inflates through
     * AccountSectionListViewHolderBinding.
     */
    override fun getItemType(): Int = R.layout.account_section_list_view_holder

}
