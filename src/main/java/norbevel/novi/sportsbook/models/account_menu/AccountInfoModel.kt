package norbevel.novi.sportsbook.models.account_menu

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One amount row of the account menu (balance, withdrawable, bonus, total), optionally with a
 * tinted icon.
 */
data class AccountInfoModel(
    @StringRes val title: Int?,
    val value: String?,
    @DrawableRes val icon: Int? = null,
    @ColorRes val tint: Int? = null
)
