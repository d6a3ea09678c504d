/*
 * Shows the empty-inbox text from the model's string resource, and a null messageRes sets the text
 * to null.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderNoInboxMsgBinding
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxNoMessageViewModel

class InboxNoMessageItemViewHolder(val binding: HolderNoInboxMsgBinding)
    : BaseItemViewHolder<InboxNoMessageViewModel>(binding.root) {

    override fun bind(data: InboxNoMessageViewModel) {
        binding.apply {
           hasNoMessages.text =  data.messageRes?.let { context.getString(it) }
        }
    }
}
