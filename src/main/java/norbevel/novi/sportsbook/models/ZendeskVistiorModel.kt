/*
 * Visitor message rows match on equal texts, two null texts included, under the visitor view type.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

/**
 * A chat message written by the visitor.
 */
data class ZendeskVistiorModel(val item: String?) : LocalModel(Type.ZENDESK_CHAT_VISITOR) {

    override fun compareContent(other: Any?): Boolean =
        other is ZendeskVistiorModel && TextUtils.equals(item, other.item)
}
