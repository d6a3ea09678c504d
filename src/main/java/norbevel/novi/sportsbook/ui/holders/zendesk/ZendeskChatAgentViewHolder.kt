/*
 * Shows an agent's chat text in the agentMessage view, taking item from either a ZendeskAgentModel
 * or a ZendeskChatEventModel.
 */
package norbevel.novi.sportsbook.ui.holders.zendesk

import android.view.View
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.ZendeskAgentModel
import norbevel.novi.sportsbook.models.ZendeskChatEventModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class ZendeskChatAgentViewHolder constructor(itemView: View) : AbstractViewHolder(itemView) {
    override fun bind(
        data: LocalModel
    ) {
        // The two checks are separate ifs rather than else-if. A row bound to any other model
        // keeps the text from its earlier binding.
        if (data is ZendeskAgentModel) {
            itemView.findViewById<TextView>(R.id.agentMessage).text = data.item
        }
        if (data is ZendeskChatEventModel) {
            itemView.findViewById<TextView>(R.id.agentMessage).text = data.item
        }
    }
}
