/*
 * This row also shares the chat event view type. Two rows match when their names are equal or both
 * are null.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

/**
 * Shown when an agent leaves the chat; message is the agent's display name.
 */
data class ZendeskLeaveAgentMessageModel(val message: String?) : LocalModel(Type.ZENDESK_CHAT_EVENT) {

    override fun compareContent(other: Any?): Boolean =
        other is ZendeskLeaveAgentMessageModel && TextUtils.equals(message, other.message)
}
