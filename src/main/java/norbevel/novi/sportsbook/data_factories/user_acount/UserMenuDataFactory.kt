package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.UserMenuViewPagerModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes

/**
 * Builds the tab list that the menu pager shows for each menu mode.
 */
class UserMenuDataFactory {

    // setup our factory for our user menu
    fun fetchTabsList(
        typeOfList: ListOfTabs
    ): List<UserMenuViewPagerModel> {
        // Cyprus starts from the default tabs and appends a Casino history tab unless the list
        // already holds one, as the default list does.
        return when (typeOfList) {
            // [Default]
            // Menu tabs with default settings
            ListOfTabs.Default -> createDefaultTabs()
            // Menu tabs with Cyprus settings
            ListOfTabs.Cyprus -> createDefaultTabs().let(addCyprusTab())
            // Only withdraw
            ListOfTabs.OnlyWithdraw -> createOnlyWithdrawList()
            // The single-tab modes use read-only lists, whereas the default list is mutable so the
            // Cyprus step can append to it in place.
            ListOfTabs.OnlyKyc -> createOnlyKycList()
        }
    }

    enum class ListOfTabs {
        Default,
        Cyprus,
        OnlyWithdraw,
        OnlyKyc
    }

    // default tabs
    // a list to be used by the pager adapter used as menu navigation
    private fun createDefaultTabs(): MutableList<UserMenuViewPagerModel> =
        mutableListOf(
            // account
            UserMenuViewPagerModel(
                MenuFragmentTypes.AccountDetails,
                R.string.account_menu_user_settings
            ),
            UserMenuViewPagerModel(
                MenuFragmentTypes.Deposit,
                R.string.account_menu_deposit
            ),
            UserMenuViewPagerModel(
                MenuFragmentTypes.Withdrawal,
                R.string.account_menu_quick_withdrawal
            ),
            UserMenuViewPagerModel(
                MenuFragmentTypes.WithdrawalCancellation,
                R.string.account_menu_quick_withdrawal_cancellation
            ),
            UserMenuViewPagerModel(
                MenuFragmentTypes.KYC,
                R.string.kyc_title
            ),
            UserMenuViewPagerModel(
                MenuFragmentTypes.TransactionHistory,
                R.string.account_menu_quick_transaction_history
            ),
            UserMenuViewPagerModel(
                // CasinoHistory
                MenuFragmentTypes.CasinoHistory,
                R.string.account_menu_casino_history
            )
        )

    // CYPRUS settings
    // appends a Casino history tab to the given list, unless it already holds one
    private fun addCyprusTab(): (MutableList<UserMenuViewPagerModel>) -> List<UserMenuViewPagerModel> =
        {
            if (it.none { tab -> tab.type == MenuFragmentTypes.CasinoHistory }) it.add(
                UserMenuViewPagerModel(
                    // CasinoHistory
                    MenuFragmentTypes.CasinoHistory,
                    R.string.account_menu_casino_history
                )
            )
            it
        }

    // list with only the KYC tab
    private fun createOnlyKycList(): List<UserMenuViewPagerModel> {
        // A one-item list, so the pager shows only the KYC page.
        return listOf(
            UserMenuViewPagerModel(
                MenuFragmentTypes.KYC,
                R.string.kyc_title
            )
        )
    }

    // list with only the withdrawal tab
    private fun createOnlyWithdrawList(): List<UserMenuViewPagerModel> {
        // A one-item list, so the pager shows only the withdrawal page.
        return listOf(
            UserMenuViewPagerModel(
                MenuFragmentTypes.Withdrawal,
                R.string.account_menu_quick_withdrawal
            )
        )
    }
}
