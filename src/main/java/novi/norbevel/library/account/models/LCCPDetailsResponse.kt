/*
 * Bundles a list of CardsWrapperModel entries with one DocumentVerification; both fields are
 * required and non-null.
 */
package novi.norbevel.library.account.models

data class LCCPDetailsResponse(
    @JvmField val cardsWrapperModel: List<CardsWrapperModel>,
    @JvmField val documentsVerification: DocumentVerification
)
