package norbevel.novi.sportsbook.models.account_menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The date range of a history screen as shown ("d/M/yyyy"), and whether the server found the
 * range longer than it allows.
 */
data class DatePickerModel(
    val dateFrom: MutableState<String> = mutableStateOf(""),
    val dateTo: MutableState<String> = mutableStateOf(""),
    val durationSearchExceeded: MutableState<Boolean> = mutableStateOf(false)
)
