/*
 * Builds the item list for an account menu bottom sheet: a header model with the user name,
 * balance rows and a funds-visibility flag, followed by three fixed section rows. Amounts and the
 * inbox flag live in fields set by updateAmountValues, so that call should come before
 * fetchMyData, or the balance and withdrawal rows carry null values. Each fetchMyData call
 * rebuilds the list from the current fields, the shared account session and local preferences.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import android.view.View
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.models.account_menu.AccountInfoModel
import norbevel.novi.sportsbook.models.account_menu.AccountSectionListViewModel
import norbevel.novi.sportsbook.models.account_menu.AccountUserNameAmountModel
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import novi.norbevel.library.account.NoviAccountStorage

class AccountMenuBottomSheetViewModel(application: VelbetecApplication) :
    BaseViewModel(application) {

    /**
     * These hold the values from the latest updateAmountValues call and stay null until it runs.
     */
    private var remainAmount: String? = null
    private var withDrawAmount: String? = null
    /**
     * The triple holds an available flag, the amount text and an Int used as the row title.
     */
    private var sportsBookBonus: Triple<Boolean, String, Int>? = null
    private var totalAmount: String? = null

    /**
     * Only true shows the inbox indicator; false and null both hide it.
     */
    private var showInboxIndicator: Boolean? = false

    fun fetchMyData(hideValues: Boolean = false): List<Any> {

        // The header model is added first, then the section rows, so index 0 is always the header.
        return mutableListOf<Any>().apply {
            add(createAccountUserNameAmountModel(hideValues))
            addAll(createAccountSectionListViewModel(Unit))
        }
    }

    fun updateAmountValues(
        remainAmount: String,
        withDrawAmount: String,
        sportsBookBonus: Triple<Boolean, String, Int>,
        totalAmount: String?,
        showInboxIndicator: Boolean?
    ) {

        this.remainAmount = remainAmount
        this.withDrawAmount = withDrawAmount
        this.sportsBookBonus = sportsBookBonus
        this.totalAmount = totalAmount
        this.showInboxIndicator = showInboxIndicator
    }

    /**
     * Rows come out in a fixed order: balance, withdrawal, then the optional bonus and total rows.
     */
    private fun createListModel(): List<AccountInfoModel> {

        return mutableListOf<AccountInfoModel>().apply {
            add(
                AccountInfoModel(
                    R.string.account_total_balance_title,
                    remainAmount,
                    R.drawable.ic_sync,
                    R.color.casinoHistoryBonusGray
                )
            )
            add(AccountInfoModel(R.string.account_withdrawal, withDrawAmount))

            // For example, (true, "5.00", label) adds a bonus row, while a false flag adds
            // nothing.
            sportsBookBonus?.let { bonus ->
                val (isBonusAvailable, bonusAmount, bonusLabel) = bonus
                if (isBonusAvailable)
                    add(AccountInfoModel(bonusLabel, bonusAmount))
            }

            // The total funds row appears only when a non-null total was passed in.
            totalAmount?.let { amount ->
                add(AccountInfoModel(R.string.account_menu_total_funds, amount))
            }
        }.toList()
    }

    /**
     * The user name is null when no session is stored.
     */
    private val createAccountUserNameAmountModel: (Boolean) -> AccountUserNameAmountModel =
        {
            AccountUserNameAmountModel(
                NoviAccountStorage.shared.userSession?.userName,
                createListModel(),
                LocalStorage.preferences.getFundsVisibility()
            )
        }

    private val createAccountSectionListViewModel: (Unit) -> List<AccountSectionListViewModel> = {

        listOf(
            AccountSectionListViewModel(
                R.string.account_menu_quick_messages,
                null,
                if (showInboxIndicator == true)
                    View.VISIBLE
                else
                    View.INVISIBLE
            ),
            AccountSectionListViewModel(
                R.string.account_account,
                UserMenuViewModel.MenuFragmentTypes.AccountDetails
            ),
            AccountSectionListViewModel(
                R.string.Transactions,
                UserMenuViewModel.MenuFragmentTypes.TransactionHistory
            )
        )
    }
}
