/*
 * Binds the placeholder row shown when the inbox has no messages, inflating its layout and
 * delegating text binding to InboxNoMessageItemViewHolder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNoInboxMsgBinding
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxNoMessageViewModel

class InboxNoMessageBinder : BaseItemViewBinder<InboxNoMessageViewModel, InboxNoMessageItemViewHolder>(InboxNoMessageViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HolderNoInboxMsgBinding.inflate(inflater, parent, false)
        return InboxNoMessageItemViewHolder(binding)
    }

    override fun bindViewHolder(model: InboxNoMessageViewModel, viewHolder: InboxNoMessageItemViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity uses the model's equals, so two equal placeholder models are the same row.
     */
    override fun areItemsTheSame(oldItem: InboxNoMessageViewModel, newItem: InboxNoMessageViewModel): Boolean
     = oldItem == newItem
     /**
      * Always false: whenever the items match, the diff reports a change and the placeholder is
      * rebound.
      */
     override fun areContentsTheSame(oldItem: InboxNoMessageViewModel, newItem: InboxNoMessageViewModel): Boolean
       = false

    /**
     * The placeholder layout id doubles as the view type.
     */
    override fun getItemType(): Int = R.layout.holder_no_inbox_msg
}
