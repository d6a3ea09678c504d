/*
 * Shows the user menu as a two-column grid and routes taps from it to other screens. When the
 * fragment resumes, it reads the user name and menu list from the activity-scoped UserViewModel,
 * submits the list to the adapter and starts observing whether funds should be shown. When an item
 * is tapped, the item's own action runs with the host activity, and then the menu closes through
 * onBackPressed. The logout and quick-deposit views go through onClick instead.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.FragmentUserMenuBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.user_menu.UserMenuItemModel
import norbevel.novi.sportsbook.ui.adapters.binders.userMenu.UserMenuBinder
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.WithdrawalViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import io.reactivex.disposables.Disposable
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * displays items in the user menu in a gridlayout
 */
class UserMenuFragment : Fragment(), View.OnClickListener {

    /**
     * Scoped to the host activity, so its state is shared with the activity and its other
     * fragments; withdrawalViewModel belongs to this fragment alone.
     */
    private val userViewModel: UserViewModel by sharedViewModel()
    private val withdrawalViewModel: WithdrawalViewModel by viewModel()
    private var binding: FragmentUserMenuBinding? = null
    private var adapterBinder: AdapterBinder? = null
    private var userName: TextView? = null
    private var userDisposable: Disposable? = null

    /**
     * Calls the item's action with the activity plus both values of the item's data pair, then
     * pops the menu; when the fragment is detached and activity is null, nothing happens.
     */
    val action = { userMenuItem: UserMenuItemModel ->
        activity?.let {
            userMenuItem.action.invoke(
                Triple(
                    it,
                    userMenuItem.data.first,
                    userMenuItem.data.second
                )
            )
            it.onBackPressed()
        }
        Unit
    }

    companion object {
        /**
         * The span lookup below hardcodes 2, which matches this value.
         */
        const val COLUMNS = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding = FragmentUserMenuBinding.inflate(layoutInflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userName = view.findViewById(R.id.user_account_name)

        // Created once per fragment instance and reused if the view is created again.
        if (adapterBinder == null) {
            adapterBinder = this.getAdapterBinder(UserMenuBinder(action))
        }

        binding?.recyclerView?.apply {
            layoutManager = GridLayoutManager(context, COLUMNS)
        }
        if (binding?.recyclerView?.adapter == null) {
            binding?.recyclerView?.adapter = adapterBinder
        }

        view.findViewById<View>(R.id.user_menu_logout_container).setSafeOnClickListener(this)
        view.findViewById<View>(R.id.quick_deposit).setSafeOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        userName?.text = userViewModel.userNameForAccount
        handleSpanAndSubmit(userViewModel.userMenu)
        userDisposable?.dispose()
        observeInboxIndicator()
        observeFundVisibility()
    }

    override fun onPause() {
        super.onPause()
        userDisposable?.dispose()
        withdrawalViewModel.stopObservation(this)
    }

    override fun onClick(v: View?) {
        val context = activity ?: return
        when (v?.id) {
            R.id.user_menu_logout_container -> userViewModel.logout()
            R.id.quick_deposit -> {
                // When needSOW is true, the user goes to the KYC account screen, and the return
                // skips onBackPressed, so the menu is not closed on this path.
                if (NoviAccountStorage.shared.needSOW()) {
                    ActivityRouter.gotoAccount(context, UserMenuViewModel.MenuFragmentTypes.KYC)
                    return
                }
                ActivityRouter.gotoDeposit(context)
            }
        }
        // Reached after logout, after a normal deposit and after a click on any other view id.
        context.onBackPressed()
    }

    /**
     * Does nothing before onViewCreated has found the name view.
     */
    fun updateUserName(name: String) {
        userName?.text = name
    }

    private fun handleSpanAndSubmit(data: List<Any>?) {
        // The lookup is set only for a non-empty list; on a null or empty list the previous lookup
        // stays, and the list is still submitted.
        if (data?.size ?: 0 != 0) {
            // the item at the position equal to the list size spans both columns
            val spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == (data?.size ?: -1)) 2 else 1
                    }
                }
            // This cast needs the GridLayoutManager set in onViewCreated, so it must run after
            // that.
            val layoutManager = binding?.recyclerView?.layoutManager as GridLayoutManager
            layoutManager.spanSizeLookup = spanSizeLookup
        }
        adapterBinder?.submitList(data)
    }

    private fun observeInboxIndicator() {
        // A null showInboxIndicator counts as false.
        userViewModel.setInboxLiveData(userViewModel.showInboxIndicator == true)
    }

    private fun observeFundVisibility() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed;
        // INVISIBLE keeps the name's layout space.
        userViewModel.observeFundsVisibility(viewLifecycleOwner, Observer { showFunds ->
            userName?.visibility =
                if (showFunds) View.VISIBLE else View.INVISIBLE
        })
    }
}
