/*
 * Describes one selectable withdrawal row in the bottom sheet, with its id, date, method icon and
 * amount.
 */
package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import norbevel.novi.sportsbook.R

/**
 * Colour and checked flag are MutableState, so selecting a row can restyle it in place; rows start
 * unchecked and without a radio button.
 */
data class WithdrawListItemBottomSheet(
    var backgroundColor: MutableState<Int> = mutableStateOf(R.color.backgroundColorItemList),
    val hasRadioButton: Boolean = false,
    var isChecked: MutableState<Boolean> = mutableStateOf(false),
    val id: Int? = null,
    val date: String? = null,
    val method: ResIcons? = null,
    val amount: String? = null,
)
