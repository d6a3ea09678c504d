/*
 * A mutable holder filled field by field. Every value starts null and every Completed flag starts
 * false, so an untouched field counts as unvalidated.
 */
package norbevel.novi.sportsbook.models.registration

/**
 * What the first registration step has collected: account e-mail, user name and password, each
 * with whether its field passed validation.
 */
class RegisterFieldsFirstStep {
    var bannerSrc: String? = null
    var email: String? = null
    var userName: String? = null
    var passWord: String? = null
    var emailCompleted = false
    var usernameCompleted = false
    var passwordCompleted = false
}
