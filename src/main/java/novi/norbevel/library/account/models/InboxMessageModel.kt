/*
 * Describes one inbox message. Every field except showIndicator has a default, so each caller must
 * pass showIndicator.
 */
package novi.norbevel.library.account.models

/**
 * When isRead is omitted it defaults to true, not null.
 */
data class InboxMessageModel(
    @JvmField val id: Long = 0,
    @JvmField val contentText: String? = null,
    @JvmField val isRead: Boolean? = true,
    @JvmField val dateValidFrom: String? = null,
    @JvmField val showIndicator: Boolean,
    @JvmField val contentLink: InboxAction? = null,
    @JvmField val actionButton: InboxAction? = null,
)
