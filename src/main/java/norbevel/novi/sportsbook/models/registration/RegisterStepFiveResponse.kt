/*
 * Fifth-step result: a success flag plus generic and document error messages, all null until set.
 */
package norbevel.novi.sportsbook.models.registration

class RegisterStepFiveResponse {
    var isSuccessFull: Boolean? = null

    var genericErrorMessage: String? = null

    var documentErrorMessage: String? = null
}
