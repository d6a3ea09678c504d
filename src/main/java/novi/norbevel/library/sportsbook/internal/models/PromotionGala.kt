/*
 * Holds one nullable promotion address, exposed to Java as a plain field.
 */
package novi.norbevel.library.sportsbook.internal.models

data class PromotionGala(
    @JvmField val iframeUrl: String?
)
