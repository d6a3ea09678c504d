/*
 * Carries mobile and email verification state with its messages; @JvmField makes each mutable
 * property a plain Java field, and every flag defaults to false.
 */
package novi.norbevel.library.account.models

data class VerificationModelData(
    @JvmField var bannerSrc: String? = null,
    @JvmField var mobileNumber: String? = null,
    @JvmField var mobileVerification: Boolean = false,
    @JvmField var emailVerification: Boolean = false,
    @JvmField var infoMessage: String? = null,
    @JvmField var genericErrorMessage: String? = null,
    @JvmField var emailErrorMessage: String? = null,
    @JvmField var mobileErrorMessage: String? = null,
    @JvmField var errors: Errors? = null,
    @JvmField var success: Boolean = false
)
