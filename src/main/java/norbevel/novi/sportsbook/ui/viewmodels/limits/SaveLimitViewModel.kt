package norbevel.novi.sportsbook.ui.viewmodels.limits

import norbevel.novi.sportsbook.models.limits.SubmitButtonState

/**
 * The save button row of the limits pop-up: its text and whether it can be pressed.
 */
data class SaveLimitViewModel(val viewTitle: Int, val submitButtonState: SubmitButtonState?)
