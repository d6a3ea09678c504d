package zendesk.chat

import android.content.Context

/**
 * Stand-in for the entry point of the Zendesk chat SDK, which is not served here.
 *
 * [init] sets up an in-memory chat for the account key (see [Providers]); [providers] is null
 * until then. Callers reach it both as `Chat` and as `Chat.INSTANCE`.
 */
object Chat {

    @Volatile
    private var providers: Providers? = null
    private var accountKey: String? = null

    val INSTANCE: Chat get() = this

    /** A second call with the same key keeps the chat as it is; another key starts a new one. */
    @Synchronized
    fun init(context: Context, accountKey: String) {
        if (providers != null && this.accountKey == accountKey) return
        this.accountKey = accountKey
        providers = Providers(accountKey)
    }

    fun providers(): Providers? = providers

    /** Forgets the visitor: name, e-mail, tags and the chat log. */
    fun resetIdentity() {
        providers?.resetIdentity()
    }
}
