/*
 * Holds a reset form's three password inputs, each paired with its own completed flag, all
 * starting null or false.
 */
package norbevel.novi.sportsbook.models.resetPassword

class ResetPasswordFields {
    var passwordCompleted = false
    var newPasswordCompleted = false
    var confirmPasswordCompleted = false

    var password: String? = null
    var newPassword: String? = null
    var confirmPassword: String? = null
}
