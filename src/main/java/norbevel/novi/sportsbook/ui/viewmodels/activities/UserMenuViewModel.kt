/*
 * Holds the account menu's tab setup: a caller saves which ListOfTabs set to show, and fetchData
 * then asks the data factory for the matching pager models. MenuFragmentTypes translates between
 * tab names and pager positions in both directions.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory.ListOfTabs
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.UserMenuViewPagerModel

class UserMenuViewModel(
    app: VelbetecApplication,
    val dataFactory: UserMenuDataFactory
) :
    BaseViewModel(app) {

    var typeOfList: ListOfTabs? = null

    var listOfTabs: List<UserMenuViewPagerModel> = listOf()

    override fun fetchData() {
        super.fetchData()
        // Without a saved type the method returns early and listOfTabs keeps its previous value,
        // so saveTypeOfList must be called first.
        listOfTabs = dataFactory.fetchTabsList(typeOfList ?: return)
    }

    /**
     * Positions 0 to 6 follow the enum's declaration order; any other value falls back to
     * AccountDetails.
     */
    private fun fetchCorrectEnumType(fragmentPosition: Int): MenuFragmentTypes {
        return when (fragmentPosition) {
            0 -> MenuFragmentTypes.AccountDetails
            1 -> MenuFragmentTypes.Deposit
            2 -> MenuFragmentTypes.Withdrawal
            3 -> MenuFragmentTypes.WithdrawalCancellation
            4 -> MenuFragmentTypes.KYC
            5 -> MenuFragmentTypes.TransactionHistory
            6 -> MenuFragmentTypes.CasinoHistory
            else -> MenuFragmentTypes.AccountDetails
        }
    }

    /**
     * Reverses the position mapping: the name "KYC" gives 4, and an unknown name gives 0. Both
     * mappings are written out by hand, so a new tab needs an entry in each.
     */
    fun selectedTab(tab: String): Int {
        return when (tab) {
            MenuFragmentTypes.AccountDetails.name -> 0
            MenuFragmentTypes.Deposit.name -> 1
            MenuFragmentTypes.Withdrawal.name -> 2
            MenuFragmentTypes.WithdrawalCancellation.name -> 3
            MenuFragmentTypes.KYC.name -> 4
            MenuFragmentTypes.TransactionHistory.name -> 5
            MenuFragmentTypes.CasinoHistory.name -> 6
            else -> 0
        }
    }

    fun saveTypeOfList(typeOfList: ListOfTabs) {
        this.typeOfList = typeOfList
    }

    /**
     * selectedTab compares these names as strings, so renaming a constant changes which tab
     * strings match.
     */
    enum class MenuFragmentTypes {
        AccountDetails,
        Deposit,
        Withdrawal,
        WithdrawalCancellation,
        KYC,
        TransactionHistory,
        CasinoHistory,
    }

}
