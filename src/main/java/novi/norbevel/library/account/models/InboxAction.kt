package novi.norbevel.library.account.models

/**
 * A link or button of an inbox message: its caption, its link and how the link is opened.
 */
data class InboxAction(
    val caption: String? = null,
    val link: String? = null,
    val navigationType: Int? = 0
) {
    /**
     * A missing or unknown navigation type reads as Unknown, which hides the action.
     */
    val navgiationInboxType: InboxNavigation
        get() = InboxNavigation.getTypeFor(navigationType ?: 0)
}
