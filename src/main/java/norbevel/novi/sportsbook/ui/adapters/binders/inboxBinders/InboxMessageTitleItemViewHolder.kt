/*
 * Sets the headline from the title string resource, appending the count in parentheses when size
 * is non-null, for example the title followed by " (4)". A null titleRes leaves the headline text
 * null whether or not size is set.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderInboxHeadlinesBinding
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxTitleViewModel

class InboxMessageTitleItemViewHolder(val binding: HolderInboxHeadlinesBinding)
    : BaseItemViewHolder<InboxTitleViewModel>(binding.root) {

    override fun bind(data: InboxTitleViewModel) {
        binding.apply {
            if (data.size != null) {
                inboxHeadline.text = data.titleRes?.let { "${itemView.context.getString(it)} (${data.size})" }
            }else {
                inboxHeadline.text = data.titleRes?.let { itemView.context.getString(it) }
            }
        }
    }
}
