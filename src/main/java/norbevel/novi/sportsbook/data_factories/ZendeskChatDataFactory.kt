package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.ZendeskAgentModel
import norbevel.novi.sportsbook.models.ZendeskInfoMessageModel
import norbevel.novi.sportsbook.models.ZendeskJoinAgentMessageModel
import norbevel.novi.sportsbook.models.ZendeskLeaveAgentMessageModel
import norbevel.novi.sportsbook.models.ZendeskVistiorModel
import zendesk.chat.ChatLog
import zendesk.chat.ChatParticipant

/**
 * Maps Zendesk ChatLog entries to list models for the chat screen.
 */
class ZendeskChatDataFactory {

    /**
     * Returns one entry per chat log, in the same order, except that the nulls described below are
     * left out.
     */
    fun convertMessagesToRecyclerList(chatItems: MutableList<ChatLog>): List<LocalModel> {
        return chatItems.mapNotNull {
            when (it.type) {
                ChatLog.Type.MESSAGE -> {
                    // Messages from anyone other than an agent, including a failed cast, become
                    // visitor rows.
                    when ((it as? ChatLog.Message)?.chatParticipant) {
                        ChatParticipant.AGENT -> ZendeskAgentModel((it as? ChatLog.Message)?.message)
                        else -> ZendeskVistiorModel((it as? ChatLog.Message)?.message)
                    }
                }
                ChatLog.Type.MEMBER_JOIN -> {
                    // Join and leave events from non-agents map to null and are left out of the
                    // list.
                    when(it.chatParticipant) {
                        ChatParticipant.AGENT -> ZendeskJoinAgentMessageModel(it.displayName)
                        else -> null
                    }
                }
                ChatLog.Type.MEMBER_LEAVE -> {
                    when(it.chatParticipant) {
                        ChatParticipant.AGENT -> ZendeskLeaveAgentMessageModel(it.displayName)
                        else -> null
                    }
                }
                else -> ZendeskInfoMessageModel("")
            }
        } as? List<LocalModel> ?: emptyList()
    }
}
