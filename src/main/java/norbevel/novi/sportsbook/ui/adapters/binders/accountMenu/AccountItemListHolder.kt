package norbevel.novi.sportsbook.ui.adapters.binders.accountMenu

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.AccountSectionListViewHolderBinding
import norbevel.novi.sportsbook.models.account_menu.AccountSectionListViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class AccountItemListHolder(private val binding : AccountSectionListViewHolderBinding,
                            internal val actionCallBack : (UserMenuViewModel.MenuFragmentTypes) -> Unit ) :
    BaseItemViewHolder<AccountSectionListViewModel>(binding.root) {

    override fun bind(data: AccountSectionListViewModel) {
        // A null section title falls back to R.string.empty.
        binding.title.text =  context.getString(data.sectionTitle ?: R.string.empty)
        // The listener is replaced on every bind, so a recycled row reports only its current
        // destination; a row without one reports nothing.
        binding.container.setSafeOnClickListener { data.destination?.let(actionCallBack) }
        // indicatorVisibility is passed straight to View.visibility, so it must be VISIBLE,
        // INVISIBLE or GONE.
        binding.userMenuItemMsg.visibility = data.indicatorVisibility
    }

}
