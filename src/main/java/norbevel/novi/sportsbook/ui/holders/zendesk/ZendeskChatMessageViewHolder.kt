/*
 * Renders support-chat system lines into the single chatMessage view and picks the text by model
 * type. Chat events and info messages show their own text. Agent join and leave messages pass
 * their message as the argument to a formatted string resource. Any other model type matches no
 * branch of the when and leaves the view unchanged.
 */
package norbevel.novi.sportsbook.ui.holders.zendesk

import android.view.View
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.ZendeskChatEventModel
import norbevel.novi.sportsbook.models.ZendeskInfoMessageModel
import norbevel.novi.sportsbook.models.ZendeskJoinAgentMessageModel
import norbevel.novi.sportsbook.models.ZendeskLeaveAgentMessageModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class ZendeskChatMessageViewHolder(itemView: View) : AbstractViewHolder(itemView) {

    override fun bind(data: LocalModel) {
        when (data) {
            is ZendeskChatEventModel -> {
                itemView.findViewById<TextView>(R.id.chatMessage).text = data.item
            }
            is ZendeskLeaveAgentMessageModel -> {
                // data.message is supplied as the format argument of agent_leave, and the join
                // branch below does the same with agent_join.
                itemView.findViewById<TextView>(R.id.chatMessage).text =
                    itemView.context.getString(R.string.agent_leave, data.message)
            }
            is ZendeskJoinAgentMessageModel -> {
                itemView.findViewById<TextView>(R.id.chatMessage).text =
                    itemView.context.getString(R.string.agent_join, data.message)
            }
            is ZendeskInfoMessageModel -> {
                itemView.findViewById<TextView>(R.id.chatMessage).text = data.message
            }
        }
    }

}
