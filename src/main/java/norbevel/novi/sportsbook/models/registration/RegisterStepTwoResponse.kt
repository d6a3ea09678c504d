/*
 * The result of submitting the second step: per-field error messages, a generic message and a
 * nullable success flag, all null until set.
 */
package norbevel.novi.sportsbook.models.registration

class RegisterStepTwoResponse {
    var firstNameErrorMessage: String? = null

    var lastNameErrorMessage: String? = null

    var genderErrorMessage: String? = null

    var currencyErrorMessage: String? = null

    var countryErrorMessage: String? = null

    var dateOfBirthErrorMessage: String? = null

    var genericErrorMessage: String? = null

    var isSuccessFull: Boolean? = null
}
