/*
 * Integer verification codes for several document kinds. Each accessor turns one code into a
 * DocumentStatus through DocumentStatus.getStatus.
 */
package novi.norbevel.library.account.models

data class DocumentVerification(
    @JvmField val address: Int?,
    @JvmField val age: Int?,
    @JvmField val email: Int?,
    @JvmField val id: Int?,
    @JvmField val kyc: Int?,
    @JvmField val sow: Int?,
    @JvmField val otherDocs: Int?
) {

    /**
     * A null address code yields UNKNOWN rather than failing.
     */
    fun addressVerificationStatus(): DocumentStatus {
        return DocumentStatus.getStatus(address)
    }

    fun emailVerificationStatus(): DocumentStatus {
        return DocumentStatus.getStatus(email)
    }

    /**
     * Decodes id, the document id verification code, not an identifier.
     */
    fun idVerificationStatus(): DocumentStatus {
        return DocumentStatus.getStatus(id)

    }

    fun kycVerificationStatus(): DocumentStatus {
        return DocumentStatus.getStatus(kyc)
    }

    /**
     * Maps the sow code, so a code of 3 gives PENDING.
     */
    fun sowVerificationStatus(): DocumentStatus {
        return DocumentStatus.getStatus(sow)
    }

    /**
     * Other codes, as for every accessor here, give UNKNOWN.
     */
    fun otherDocsVerificationStatus(): DocumentStatus {
        return DocumentStatus.getStatus(otherDocs)
    }
}
