package norbevel.novi.sportsbook.models

import novi.norbevel.library.account.models.UserAccountManagementOptionItemModel

/**
 * Maps each account management dropdown option value to its caption.
 */
class AccountSpinnerOptions(data: List<UserAccountManagementOptionItemModel?>?) {

    var options: MutableMap<String, String> = mutableMapOf()

    init {
        data?.forEach {
            // A null item or a null value lands under the empty key, and a later duplicate key
            // overwrites the earlier caption.
            this.options[it?.value ?: ""] = it?.caption ?: ""
        }
    }

}
