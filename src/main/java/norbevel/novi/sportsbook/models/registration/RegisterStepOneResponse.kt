/*
 * First-step result with separate error messages for username, password and email, plus a generic
 * error and a success flag; all start null.
 */
package norbevel.novi.sportsbook.models.registration

class RegisterStepOneResponse {
    var userNameErrorMessage: String? = null

    var passWordErrorMessage: String? = null

    var emailErrorMessage: String? = null

    var genericErrorMessage: String? = null

    var isSuccessFull: Boolean? = null
}
