package norbevel.novi.sportsbook.ui.viewmodels

/**
 * A reply of the password recovery: which step it answers ([field], e.g.
 * ForgotPasswordViewModel.RECOVER_PASSWORD) and the server's message.
 */
data class ForgotPasswordModel(val field: String, val value: String)
