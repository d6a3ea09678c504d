/*
 * Verification outcome: resend and success flags, both false by default, plus an optional message.
 */
package norbevel.novi.sportsbook.models.registration

class RegistrationVerification {
    var isResend = false

    var isSuccess = false

    var message: String? = null
}
