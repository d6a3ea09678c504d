/*
 * Agent message rows match when their texts are equal, two null texts included.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

/**
 * A chat message written by the agent.
 */
data class ZendeskAgentModel(val item: String?) : LocalModel(Type.ZENDESK_CHAT_AGENT) {

    override fun compareContent(other: Any?): Boolean =
        other is ZendeskAgentModel && TextUtils.equals(item, other.item)
}
