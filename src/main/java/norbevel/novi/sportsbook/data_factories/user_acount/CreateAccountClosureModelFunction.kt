/*
 * Appends the account-closure entry to a list of account management parts. Its reason and duration
 * spinners come from the server's close-account options. The list passed in is changed in place
 * and returned, not copied.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.AccountManagementPartsModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel
import novi.norbevel.library.account.models.AccountManagementOptions

/**
 * Create account closure model function
 * here we create the close account flow ui
 * @property data this is all server data
 */

internal class CreateAccountClosureModelFunction(private val data: AccountManagementOptions) :
    Function1<MutableList<AccountManagementPartsModel>, MutableList<AccountManagementPartsModel>> {
    /**
     * apply adds to the caller's list and returns that same instance, so the new entry goes after
     * any entries already there.
     */
    override fun invoke(accountManagementPartsModel: MutableList<AccountManagementPartsModel>) = accountManagementPartsModel.apply {
        // Each option becomes a caption-to-sysname pair, with nulls made empty. Preselection is
        // the first option's caption: reasons [A, B] give A. It is null with no options.
        add(
            AccountManagementPartsModel(
                valueText = R.string.cool_off_close_account,
                expandedText = R.string.cool_off_close_account_description,
                spinnerTitle = R.string.cool_off_close_account_reason_title,
                flow = DetailsAccountViewModel.FlowTriggered.AccountClosure,
                passwordTitle = R.string.deposit_limit_fail_password,
                iconStart = R.drawable.ic_account_stop,
                expandedSpinnerList =
                data.closeAccount.reasonOptions.map { it.caption.orEmpty() to it.sysname.orEmpty() },
                expandedSpinnerValue = data.closeAccount.reasonOptions.firstOrNull()?.caption,
                durationOptions =
                data.closeAccount.durationOptions.map { it.caption.orEmpty() to it.sysname.orEmpty() },
                durationOptionsSelected = data.closeAccount.durationOptions.getOrNull(0)?.caption,
            )
        )
    }
}
