/*
 * A captioned link button; openNewWindow defaults to false when omitted.
 */
package novi.norbevel.library.account.models.registration

data class MobileActionButtons(
    @JvmField val caption: String,
    @JvmField val link: String,
    @JvmField val openNewWindow: Boolean = false
)
