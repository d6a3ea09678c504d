package zendesk.chat

/**
 * Stand-ins for the data types of the Zendesk chat SDK, which is not served here.
 */
enum class ConnectionStatus {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    FAILED
}

enum class ChatParticipant {
    VISITOR,
    AGENT
}

class Department(val id: Long, val name: String)

/** The chat account's settings: the departments a visitor can choose. */
class Account(val departments: List<Department>)

/**
 * One entry of the chat log: a message, or someone joining or leaving. [displayName] is the name
 * of the participant it comes from.
 */
open class ChatLog internal constructor(
    val id: String,
    val type: Type,
    val chatParticipant: ChatParticipant,
    val displayName: String,
    val timestamp: Long
) {
    enum class Type {
        MESSAGE,
        MEMBER_JOIN,
        MEMBER_LEAVE
    }

    class Message internal constructor(
        id: String,
        chatParticipant: ChatParticipant,
        displayName: String,
        timestamp: Long,
        val message: String
    ) : ChatLog(id, Type.MESSAGE, chatParticipant, displayName, timestamp)
}

/** The chat as it stands: whether a chat is going on, and its log, oldest first. */
class ChatState internal constructor(val isChatting: Boolean, val chatLogs: List<ChatLog>)
