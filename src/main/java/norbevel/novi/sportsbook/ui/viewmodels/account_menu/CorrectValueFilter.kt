package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.models.account_menu.AccountLimitModel
import unnamed.removeCurrency

/**
 * Picks the limit value to submit, or null when the checkboxes are not enabled.
 */
internal object CorrectValueFilter : ((AccountLimitModel) -> Int?) {
    override operator fun invoke(model: AccountLimitModel): Int? =
        if(model.isCheckBoxesEnabled == true) {
            // With "other" selected, a text field value that is missing or holds no number yields
            // -1 rather than null, unlike the spinner branch.
            if(model.isOtherSelectedAtSpinner == true) model.extraTextFieldValue?.removeCurrency() ?: -1
            else model.spinnerValue?.removeCurrency()
        } else null
}
