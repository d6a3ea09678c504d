/*
 * Card details exposed as Java fields, plus a derived document status.
 */
package novi.norbevel.library.account.models

data class CardsWrapperModel(
    @JvmField val cardId: Int?,
    @JvmField val cardNumber: String?,
    @JvmField val expMonth: String?,
    @JvmField val expYear: String?,
    @JvmField val verified: Boolean?,
    @JvmField val kycStatus: Int? = null
){
    /**
     * Computed once at construction; a null or unlisted kycStatus yields UNKNOWN. Being declared
     * in the body, it is left out of equals, hashCode and toString.
     */
    val kycCardState : DocumentStatus = DocumentStatus.getStatus(kycStatus)
}
