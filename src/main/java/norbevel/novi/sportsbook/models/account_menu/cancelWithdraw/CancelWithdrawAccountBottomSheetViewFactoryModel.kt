/*
 * Holds the Compose state behind the cancel-withdrawal bottom sheet: its withdrawal rows, an error
 * message and a ButtonsConformerModel.
 */
package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import norbevel.novi.compose_arch_module.ViewFactoryModel

/**
 * The row list defaults to null rather than empty, and the error defaults to hidden.
 */
data class CancelWithdrawAccountBottomSheetViewFactoryModel(
    val listOfWithdrawsBottomSheet: MutableState<List<WithdrawListItemBottomSheet>?> = mutableStateOf(null),
    val errorMessage: MutableState<Message> = mutableStateOf(Message(visibility = false)),
    val buttonsConformer: ButtonsConformerModel = ButtonsConformerModel()
) : ViewFactoryModel
