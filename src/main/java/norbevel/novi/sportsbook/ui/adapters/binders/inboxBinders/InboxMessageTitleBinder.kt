/*
 * Binds the inbox section title row to its headline layout. Because identity is decided by class
 * alone, any two title models count as the same row. The size comparison then decides whether it
 * is rebound.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderInboxHeadlinesBinding
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxTitleViewModel

class InboxMessageTitleBinder : BaseItemViewBinder<InboxTitleViewModel, InboxMessageTitleItemViewHolder>(InboxTitleViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HolderInboxHeadlinesBinding.inflate(inflater, parent, false)
        return InboxMessageTitleItemViewHolder(binding)
    }

    /**
     * Compares only runtime classes, so every InboxTitleViewModel is treated as one and the same
     * item.
     */
    override fun areItemsTheSame(
        oldItem: InboxTitleViewModel,
        newItem: InboxTitleViewModel
    ): Boolean  = oldItem::class.java == newItem::class.java

    /**
     * Only size is compared, so going from 3 to 4 messages rebinds the headline, while a change of
     * titleRes alone does not.
     */
    override fun areContentsTheSame(
        oldItem: InboxTitleViewModel,
        newItem: InboxTitleViewModel
    ): Boolean = oldItem.size == newItem.size

    override fun bindViewHolder(model: InboxTitleViewModel, viewHolder: InboxMessageTitleItemViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * The headline layout id serves as the view type.
     */
    override fun getItemType(): Int = R.layout.holder_inbox_headlines
}
