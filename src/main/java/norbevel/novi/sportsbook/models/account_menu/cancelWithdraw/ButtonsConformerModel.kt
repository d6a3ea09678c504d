package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import norbevel.novi.sportsbook.R

// Model to pass all the needed info for the cancel button
data class ButtonsConformerModel(
    val backgroundColorForCancelButton: MutableState<Int> = mutableStateOf(R.color.colorPetrolBright),
    val textColorForCancelButton: MutableState<Int> = mutableStateOf(R.color.white),
    val textForCancelButton: MutableState<String?> = mutableStateOf(null),
    val buttonCancelEnabled: MutableState<Boolean> = mutableStateOf(false),
)
