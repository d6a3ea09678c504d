/*
 * Turns each UserMenuViewPagerModel in subItem into a page fragment chosen by its type, one page
 * per entry. Deposit and Withdrawal pages share one AccountTabWebViewFragment builder. It receives
 * a URL from the shared account configuration plus the name of the page type. The other types get
 * their own fragment classes.
 */
package norbevel.novi.sportsbook.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import norbevel.novi.sportsbook.fragments.compose.user_menu.CasinoHistoryAccountFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.DetailsAccountFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.KYCFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.TransactionHistoryAccountFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.cancelWithdraw.AccountTabWebViewFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.cancelWithdraw.CancelWithdrawAccountFragment
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.UserMenuViewPagerModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import novi.norbevel.library.account.NoviAccountStorage

class UserMenuViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val subItem: List<UserMenuViewPagerModel>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * The page count equals the size of the list passed in at construction.
     */
    override fun getItemCount(): Int {
        return subItem.size
    }

    override fun createFragment(position: Int): Fragment {
        // URLs are read on each createFragment call. A missing configuration or page entry yields
        // an empty string.
        val deposit = NoviAccountStorage.shared.configuration?.accountPages?.deposit ?: ""
        val withdraw = NoviAccountStorage.shared.configuration?.accountPages?.withdraw ?: ""

        // The when has no else, so it must cover every MenuFragmentTypes value. Adding a value
        // breaks compilation until a branch is added here.
        return when (subItem[position].type) {
            MenuFragmentTypes.AccountDetails -> DetailsAccountFragment.newInstance()
            MenuFragmentTypes.CasinoHistory -> CasinoHistoryAccountFragment()
            MenuFragmentTypes.KYC -> KYCFragment()
            MenuFragmentTypes.TransactionHistory -> TransactionHistoryAccountFragment()
            MenuFragmentTypes.Deposit -> webViewFragment.invoke(Pair(deposit, MenuFragmentTypes.Deposit))
            MenuFragmentTypes.Withdrawal -> webViewFragment.invoke(Pair(withdraw,MenuFragmentTypes.Withdrawal))
            MenuFragmentTypes.WithdrawalCancellation -> CancelWithdrawAccountFragment()
        }
    }

    private val webViewFragment = { url: Pair<String, MenuFragmentTypes> ->
        val fragment = AccountTabWebViewFragment()
        Bundle().apply {
            // For a Deposit page, the bundle holds the deposit URL under "URL" and "Deposit" under
            // ORIGIN.
            putString("URL", url.first)
            putString(UserMenuActivity.ORIGIN, url.second.name)
        }.also {
            fragment.arguments = it
        }
        fragment
    }
}
