package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

import norbevel.novi.sportsbook.R

// Model to pass all the needed info for the button
data class ButtonInfo(
    val buttonVisibility: Boolean = false,
    val buttonColorRes: Int = R.color.colorPetrolBright,
    val buttonTextRes: Int = R.string.cancel,
    val buttonTextColorRes: Int = R.color.white
)
