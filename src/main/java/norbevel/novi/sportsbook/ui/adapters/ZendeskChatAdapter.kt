/*
 * Lays out a support chat as rows chosen by each model's weight: visitor messages, agent messages,
 * and one shared layout for both chat events and info messages. Both methods key on the layout
 * resource id, so adding a new row kind needs a matching branch in each. Weights that match no
 * branch fall through to the base adapter.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Type
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.ui.holders.zendesk.ZendeskChatAgentViewHolder
import norbevel.novi.sportsbook.ui.holders.zendesk.ZendeskChatMessageViewHolder
import norbevel.novi.sportsbook.ui.holders.zendesk.ZendeskChatVisitorViewHolder

class ZendeskChatAdapter : AbstractAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return when (viewType) {
            R.layout.holder_zendesk_chat_agent -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                ZendeskChatAgentViewHolder(view)
            }
            R.layout.holder_zendesk_chat_visitor -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                ZendeskChatVisitorViewHolder(view)
            }
            R.layout.holder_zendesk_chat_message -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                ZendeskChatMessageViewHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val localModel = getItem(position)
        val weight = localModel.weight
        // Example: a model with weight ZENDESK_CHAT_AGENT yields holder_zendesk_chat_agent, and
        // onCreateViewHolder then builds a ZendeskChatAgentViewHolder for it.
        return when (weight) {
            Type.ZENDESK_CHAT_VISITOR -> R.layout.holder_zendesk_chat_visitor
            Type.ZENDESK_CHAT_AGENT -> R.layout.holder_zendesk_chat_agent
            // Events and info messages share one view type, so models of both kinds are bound by
            // ZendeskChatMessageViewHolder.
            Type.ZENDESK_CHAT_EVENT, Type.ZENDESK_CHAT_INFO_MESSAGE -> R.layout.holder_zendesk_chat_message
            else -> super.getItemViewType(position)
        }
    }
}
