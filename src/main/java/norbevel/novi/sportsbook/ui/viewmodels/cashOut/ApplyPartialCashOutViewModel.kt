package norbevel.novi.sportsbook.ui.viewmodels.cashOut

import norbevel.novi.sportsbook.ui.viewmodels.PartialButtonState

/**
 * The apply button row of the partial cash-out sheet: its state, its label with the price shown
 * after it, and the error shown above it (null for none).
 */
data class ApplyPartialCashOutViewModel(
    val state: PartialButtonState,
    val buttonText: Int,
    val price: String? = null,
    val errorMsgRes: Int? = null
)
