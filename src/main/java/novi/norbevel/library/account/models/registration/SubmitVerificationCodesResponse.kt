package novi.norbevel.library.account.models.registration

import novi.norbevel.library.account.models.Errors

/**
 * The outcome of submitting the verification codes, with the sections still to verify.
 */
data class SubmitVerificationCodesResponse(
    val success: Boolean? = false,
    val emailVerification: Boolean? = null,
    val mobileVerification: Boolean? = null,
    val errors: Errors? = null
)
