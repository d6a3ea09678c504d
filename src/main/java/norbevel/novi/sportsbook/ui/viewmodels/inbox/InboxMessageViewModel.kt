/*
 * Holds one inbox message for display: the id, validity date, text, read flag and two optional
 * actions from a library message model, plus an expanded flag the model does not carry.
 */
package norbevel.novi.sportsbook.ui.viewmodels.inbox

import novi.norbevel.library.account.models.InboxAction
import novi.norbevel.library.account.models.InboxMessageModel

data class InboxMessageViewModel(
        val id: Long?,
        var validFrom: String?,
        var content: String?,
        var isExpanded: Boolean,
        var isRead: Boolean?,
        var actionButton: InboxAction? = null,
        var contentLink: InboxAction? = null
) {
    /**
     * Renames dateValidFrom to validFrom and contentText to content; isExpanded comes from the
     * caller.
     */
    constructor(
            inboxResponse: InboxMessageModel,
            isExpanded: Boolean
    ) : this(
            inboxResponse.id,
            inboxResponse.dateValidFrom,
            inboxResponse.contentText,
            isExpanded,
            inboxResponse.isRead,
            inboxResponse.actionButton,
            inboxResponse.contentLink
    )
}
