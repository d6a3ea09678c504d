package zendesk.chat

import android.os.Handler
import android.os.Looper
import java.util.UUID

/**
 * Stand-ins for the providers of the Zendesk chat SDK, which is not served here.
 *
 * The chat runs in memory: there is no chat server, so the account's departments are what
 * [AccountProvider.setAccount] was given, and the agent's side of a chat is played through
 * [ChatProvider.agentJoins], [ChatProvider.agentSays] and [ChatProvider.agentLeaves].
 */
class Providers internal constructor(accountKey: String) {

    private val connection = ConnectionProvider(accountKey)
    private val account = AccountProvider()
    private val profile = ProfileProvider()
    private val chat = ChatProvider(profile, account)

    fun connectionProvider() = connection
    fun accountProvider() = account
    fun profileProvider() = profile
    fun chatProvider() = chat

    internal fun resetIdentity() {
        profile.reset()
        chat.reset()
    }
}

private val main = Handler(Looper.getMainLooper())

private fun <T> ChatCallback<T>?.succeed(result: T) {
    val callback = this ?: return
    main.post { callback.onSuccess(result) }
}

private fun ChatCallback<*>?.fail(reason: String) {
    val callback = this ?: return
    main.post { callback.onError(reason) }
}

class ConnectionProvider internal constructor(private val accountKey: String) {

    private val status = ObservableValue(ConnectionStatus.DISCONNECTED)

    fun observeConnectionStatus(scope: ObservationScope, observer: Observer<ConnectionStatus>) {
        status.observe(scope, observer)
    }

    /** Connects to the in-memory chat; an account key that is blank cannot connect. */
    fun connect() {
        if (status.value == ConnectionStatus.CONNECTED) return
        status.set(ConnectionStatus.CONNECTING)
        // The status moves on at once, on the calling thread, with no network. The SDK's connect
        // reaches the chat service and reports CONNECTED only once the service answers.
        status.set(if (accountKey.isBlank()) ConnectionStatus.FAILED else ConnectionStatus.CONNECTED)
    }
}

class AccountProvider internal constructor() {

    @Volatile
    internal var current = Account(emptyList())
        private set

    fun getAccount(callback: ChatCallback<Account>?) {
        callback.succeed(current)
    }

    /** Sets the account's departments, as the chat account's settings do. */
    fun setAccount(account: Account) {
        current = account
    }
}

class ProfileProvider internal constructor() {

    private val tags = linkedSetOf<String>()

    @Volatile
    var visitorName: String = ""
        private set

    @Volatile
    var visitorEmail: String = ""
        private set

    val visitorTags: List<String> get() = synchronized(tags) { tags.toList() }

    fun setVisitorInfo(name: String, email: String, callback: ChatCallback<Unit>?) {
        visitorName = name
        visitorEmail = email
        callback.succeed(Unit)
    }

    fun addVisitorTags(tags: List<String>, callback: ChatCallback<Unit>?) {
        synchronized(this.tags) { this.tags.addAll(tags) }
        callback.succeed(Unit)
    }

    internal fun reset() {
        visitorName = ""
        visitorEmail = ""
        synchronized(tags) { tags.clear() }
    }
}

class ChatProvider internal constructor(
    private val profile: ProfileProvider,
    private val accountProvider: AccountProvider
) {

    private val logs = mutableListOf<ChatLog>()
    private val state = ObservableValue(ChatState(false, emptyList()))

    @Volatile
    var department: String? = null
        private set

    fun observeChatState(scope: ObservationScope, observer: Observer<ChatState>) {
        state.observe(scope, observer)
    }

    /** Routes the chat to the account's department of that name; another name is refused. */
    fun setDepartment(name: String, callback: ChatCallback<Unit>?) {
        if (accountProvider.current.departments.none { it.name == name }) {
            callback.fail("No department named \"$name\"")
            return
        }
        department = name
        callback.succeed(Unit)
    }

    /** Adds the visitor's message to the log; the first message starts the chat. */
    fun sendMessage(message: String) {
        add(ChatLog.Message(newId(), ChatParticipant.VISITOR, profile.visitorName, now(), message))
    }

    fun agentJoins(displayName: String) {
        add(ChatLog(newId(), ChatLog.Type.MEMBER_JOIN, ChatParticipant.AGENT, displayName, now()))
    }

    fun agentSays(displayName: String, message: String) {
        add(ChatLog.Message(newId(), ChatParticipant.AGENT, displayName, now(), message))
    }

    fun agentLeaves(displayName: String) {
        add(ChatLog(newId(), ChatLog.Type.MEMBER_LEAVE, ChatParticipant.AGENT, displayName, now()))
    }

    /** Ends the chat: the visitor leaves and the log is kept until the identity is reset. */
    fun endChat(callback: ChatCallback<Unit>?) {
        synchronized(logs) {
            if (state.value.isChatting) {
                logs.add(ChatLog(newId(), ChatLog.Type.MEMBER_LEAVE, ChatParticipant.VISITOR, profile.visitorName, now()))
            }
            state.set(ChatState(false, logs.toList()))
        }
        callback.succeed(Unit)
    }

    private fun add(log: ChatLog) {
        synchronized(logs) {
            logs.add(log)
            state.set(ChatState(true, logs.toList()))
        }
    }

    internal fun reset() {
        synchronized(logs) {
            logs.clear()
            department = null
            state.set(ChatState(false, emptyList()))
        }
    }

    private fun newId() = UUID.randomUUID().toString()

    private fun now() = System.currentTimeMillis()
}
