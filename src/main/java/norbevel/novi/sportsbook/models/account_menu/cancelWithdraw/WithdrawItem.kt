/*
 * Describes one row of the withdrawal list: its colour, label, right-hand text, corner shape,
 * padding and button info.
 */
package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R

/**
 * backgroundColor and textLeft hold resource ids, not values; by default a row is light, labelled
 * with the withdrawal id and square-cornered.
 */
data class WithdrawItem(
    val id: Int? = null,
    var backgroundColor: Int = R.color.backgroundColorItemListLight,
    var textLeft: Int = R.string.withdrawal_id,
    var textRight: String? = "",
    val corners: RoundedCornerShape = RoundedCornerShape(0.dp),
    val bottomPadding: Int = 1,
    val buttonInfo: ButtonInfo = ButtonInfo()
)
