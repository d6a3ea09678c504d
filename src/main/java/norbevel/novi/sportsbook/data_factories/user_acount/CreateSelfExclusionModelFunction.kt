/*
 * Builds a new list of account management parts: the given entry first, then a self-exclusion
 * entry whose spinner comes from the server's self-exclusion options.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.AccountManagementPartsModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel
import novi.norbevel.library.account.models.AccountManagementOptions

/**
 * Create self exclusion model function
 * here we generate ui for self block
 * @property data this is all server data
 */

internal class CreateSelfExclusionModelFunction(private val data: AccountManagementOptions) :
    Function1<AccountManagementPartsModel, MutableList<AccountManagementPartsModel>> {
    /**
     * Takes a single model, not a list, and returns a fresh mutable list, so the caller's object
     * is not altered.
     */
    override fun invoke(accountManagementPartsModel: AccountManagementPartsModel): MutableList<AccountManagementPartsModel> {
        return mutableListOf(accountManagementPartsModel).apply {
            // Options map to caption-to-value pairs, with nulls made empty. The preselected value
            // is the first option's caption, or null when there are none. Unlike account closure,
            // no duration options are passed.
            add(
                AccountManagementPartsModel(
                    valueText = R.string.cool_off_self_block,
                    expandedText = R.string.cool_off_self_block_description,
                    spinnerTitle = R.string.self_exclusion_time_spinner_title,
                    iconStart = R.drawable.ic_account_x,
                    flow = DetailsAccountViewModel.FlowTriggered.SelfExclusion,
                    expandedSpinnerList =
                    data.selfExclusion.options.map { it.caption.orEmpty() to it.value.orEmpty() },
                    passwordTitle = R.string.deposit_limit_fail_password,
                    expandedSpinnerValue = data.selfExclusion.options.firstOrNull()?.caption
                )
            )
        }
    }
}
