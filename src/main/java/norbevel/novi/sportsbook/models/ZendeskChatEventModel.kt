/*
 * Chat event rows match when their texts are equal, two null texts included, under the chat event
 * type.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

/**
 * A chat event shown as a plain line of text.
 */
data class ZendeskChatEventModel(val item: String?) : LocalModel(Type.ZENDESK_CHAT_EVENT) {

    override fun compareContent(other: Any?): Boolean =
        other is ZendeskChatEventModel && TextUtils.equals(item, other.item)
}
