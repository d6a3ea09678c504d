package novi.norbevel.library.account.models.registration

/**
 * The banner of the registration pages: the image path (relative to the base URL) and its action.
 */
data class BannerPostRegistration(
    val source: String? = null,
    val actionButtons: BannerActionButtons = BannerActionButtons()
) {
    /**
     * An "info" action opens actionLink under the info pages.
     */
    data class BannerActionButtons(
        val actionName: String? = null,
        val actionLink: String? = null
    )
}
