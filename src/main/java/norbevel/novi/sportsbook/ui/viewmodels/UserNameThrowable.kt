package norbevel.novi.sportsbook.ui.viewmodels

/**
 * A password recovery error about the user name; the screen shows its message under that field.
 */
class UserNameThrowable(message: String?) : Throwable(message)
