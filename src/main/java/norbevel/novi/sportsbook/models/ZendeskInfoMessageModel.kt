/*
 * Info rows match when their texts are equal or both are null. The text gets its own view type.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

/**
 * An information line in the chat, shown as raw text.
 */
data class ZendeskInfoMessageModel(val message: String?) : LocalModel(Type.ZENDESK_CHAT_INFO_MESSAGE) {

    override fun compareContent(other: Any?): Boolean =
        other is ZendeskInfoMessageModel && TextUtils.equals(message, other.message)
}
