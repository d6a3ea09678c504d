/*
 * The result of submitting the third step: per-field error messages, a generic message and a
 * success flag, all null until set.
 */
package norbevel.novi.sportsbook.models.registration

class RegisterStepThreeResponse {
    var phoneCodeErrorMessage: String? = null

    var phoneErrorMessage: String? = null

    var postCodeErrorMessage: String? = null

    var cityErrorMessage: String? = null

    var addressErrorMessage: String? = null

    var addressCodeErrorMessage: String? = null

    var callCreditErrorMessage: String? = null

    var genericErrorMessage: String? = null

    var isSuccessFull: Boolean? = null
}
