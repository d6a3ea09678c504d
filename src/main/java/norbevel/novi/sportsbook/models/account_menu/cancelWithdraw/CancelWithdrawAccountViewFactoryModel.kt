/*
 * Holds the observable Compose state for the cancel-withdrawal screen: its withdrawal rows, a
 * cool-off flag and an error message.
 */
package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import norbevel.novi.compose_arch_module.ViewFactoryModel

/**
 * All defaults show nothing: a null list, a false cool-off flag and a hidden error.
 */
data class CancelWithdrawAccountViewFactoryModel(
    val listOfWithdraws: MutableState<List<WithdrawItem>?> = mutableStateOf(null),
    val coolOffMessage: MutableState<Boolean> = mutableStateOf(false),
    val errorMessage: MutableState<Message> = mutableStateOf(Message(visibility = false))
) : ViewFactoryModel
