/*
 * Binds the account header row: the user name, a switch whose changes go to switchCallBack, a
 * log-out button, and a nested list of AccountInfoModel rows. The nested adapter is built once per
 * holder in init with an AccountInfoBinder that receives refreshCallback. Each bind only submits
 * the new infoList to that adapter.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.accountMenu

import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.DilaogAccountBalanceBinding
import norbevel.novi.sportsbook.models.account_menu.AccountUserNameAmountModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class AccountMenuViewHolder(private val binding : DilaogAccountBalanceBinding,
                            private val switchCallBack: (Boolean) -> Unit,
                            private val logOutCallback: (Unit) -> Unit,
                            private  val refreshCallback: (Unit) -> Unit ,
): BaseItemViewHolder<AccountUserNameAmountModel>(binding.root){
    /**
     * This must stay declared above init: property initializers and init blocks run in order, so a
     * later = null would wipe out the adapter that initAdapter sets.
     */
    private var adapter: AdapterBinder? = null
    init {
        initAdapter()
    }
    override fun bind(data: AccountUserNameAmountModel) {
        binding.apply {
            userName.text = data.username ?: ""
            // A null flag shows the switch unchecked.
            userAccountImgBalanceVisibility.isChecked = data.isValuesHided ?: false
            userAccountImgBalanceVisibility.setOnCheckedChangeListener { buttonView, isChecked -> switchCallBack(isChecked) }
            userAccountLogOut.setOnClickListener {  logOutCallback.invoke(Unit) }
            adapter?.submitList(data.infoList)
        }
    }

    private fun initAdapter() {
        adapter = getAdapterBinder(AccountInfoBinder(refreshCallback))
        // The cast assumes getAdapterBinder returns a RecyclerView.Adapter; otherwise it throws
        // ClassCastException.
        binding.accountRecycler.adapter = adapter as RecyclerView.Adapter<*>
        binding.accountRecycler.disableChangeAnimation()
    }
}
