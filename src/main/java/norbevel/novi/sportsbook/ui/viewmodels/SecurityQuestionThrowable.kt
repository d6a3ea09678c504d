package norbevel.novi.sportsbook.ui.viewmodels

/**
 * A password recovery error about the security question (or a reply to an incomplete form).
 */
class SecurityQuestionThrowable(message: String?) : Throwable(message)
