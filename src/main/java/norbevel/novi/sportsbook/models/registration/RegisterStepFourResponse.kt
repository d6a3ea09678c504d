/*
 * Fourth-step result carrying email and phone section visibility, a generic error and a success
 * flag, all nullable.
 */
package norbevel.novi.sportsbook.models.registration

class RegisterStepFourResponse {
    var emailSectionVisibility: Boolean? = null

    var phoneSectionVisibility: Boolean? = null

    var genericErrorMessage: String? = null

    var isSuccessFull: Boolean? = null
}
