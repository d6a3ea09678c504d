package norbevel.novi.sportsbook.models.account_menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The summary line under the transaction history: the total of the listed transactions.
 */
data class SummaryModel(val sum: MutableState<String> = mutableStateOf(""))
