/*
 * Binds inbox message view models to list rows. It inflates the message layout and hands both
 * callbacks to a new InboxMessageItemViewHolder, which does all the rendering. The diff callbacks
 * compare read state and content.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderInboxMsgBinding
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxMessageViewModel
import novi.norbevel.library.account.models.InboxAction

class InboxMessageBinder(
    private val onActionClicked: (action: InboxAction) -> Unit,
    private val onExpandClick: (id: Long) -> Unit
) : BaseItemViewBinder<InboxMessageViewModel, InboxMessageItemViewHolder>(InboxMessageViewModel::class.java) {

    /**
     * Each holder receives the same two callbacks, so clicks from any row reach the binder's
     * owner.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HolderInboxMsgBinding.inflate(inflater, parent, false)
        return InboxMessageItemViewHolder(binding,onActionClicked,onExpandClick)
    }

    /**
     * Two items count as the same row only when both isRead and content match, so toggling read
     * state makes the diff treat the row as a different item.
     */
    override fun areItemsTheSame(
        oldItem: InboxMessageViewModel,
        newItem: InboxMessageViewModel
    ): Boolean =
        oldItem.isRead == newItem.isRead && oldItem.content == newItem.content

    /**
     * Only content is compared here, so a change in date, action or expanded state alone does not
     * trigger a rebind.
     */
    override fun areContentsTheSame(
        oldItem: InboxMessageViewModel,
        newItem: InboxMessageViewModel
    ): Boolean =
        oldItem.content == newItem.content

    override fun bindViewHolder(model: InboxMessageViewModel, viewHolder: InboxMessageItemViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * The layout resource id doubles as the view type.
     */
    override fun getItemType(): Int = R.layout.holder_inbox_msg
}
