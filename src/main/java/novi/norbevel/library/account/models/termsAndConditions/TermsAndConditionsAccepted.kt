/*
 * Reports whether terms acceptance succeeded, with a required message.
 */
package novi.norbevel.library.account.models.termsAndConditions

data class TermsAndConditionsAccepted(
    val success: Boolean, val message: String
)
