package norbevel.novi.sportsbook.models.account_menu

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Shape

/**
 * One key / value line of a list card on the account screens; consecutive lines of one card share
 * its rounded shape, the first rounding the top and the last the bottom.
 */
data class UserAccountListModel(
    @StringRes val keyName: Int,
    val valueName: String?,
    val corneShape: Shape,
    @ColorRes val backgroundColor: Int,
    @ColorRes val stateColor: Int? = null,
    val bottomSpace: Int = 0
)
