/*
 * Groups the user name row and the change password form, either of which may be null; the header
 * text and size are constants.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R

/**
 * The player account section: the user name row and the change password form.
 */
data class PlayerAccountModel(
    val userNameModel: UserNameModel? = null,
    val changePasswordModel: ChangePasswordModel? = null
) {
    val usernameModel: UserNameModel? get() = userNameModel

    val headerValue: Int
        get() = R.string.account_account

    val headerTextSize: Int
        get() = 12
}
