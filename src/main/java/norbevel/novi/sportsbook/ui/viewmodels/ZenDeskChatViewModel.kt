/*
 * Runs a live support chat through the Zendesk Chat SDK and exposes it as two LiveData streams,
 * one for chat rows and one for the connection state. startChat opens a single ObservationScope
 * and attaches the connection and chat-state observers to it. It then sets the visitor and the
 * department and connects. Each chat state is mapped through ZendeskChatDataFactory into rows,
 * with the welcome message placed first. sendMessage and endChat call the SDK providers directly
 * and do nothing when providers() is null. The scope is cancelled on every new start and in
 * onCleared.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.data_factories.ZendeskChatDataFactory
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.ZendeskInfoMessageModel
import zendesk.chat.Chat
import zendesk.chat.ConnectionStatus
import zendesk.chat.ObservationScope

/**
 * A live chat with a Zendesk department: the screen's welcome message comes first, then the chat
 * log as rows; the connection state is posted as true (connected) or false.
 */
open class ZenDeskChatViewModel(application: VelbetecApplication) : BaseViewModel(application) {

    private val dataFactory = ZendeskChatDataFactory()
    private val chatLogs = MutableLiveData<List<LocalModel>>()
    private val connected = MutableLiveData<Boolean>()
    private var observationScope: ObservationScope? = null
    /**
     * Read only at the start of startChat; when true, the SDK identity is reset before the new
     * visitor info is set.
     */
    private var shouldClearChatHistoryOnInit = false

    fun setShouldClearChatHistoryOnInit(value: Boolean) {
        shouldClearChatHistoryOnInit = value
    }

    /**
     * Sets the visitor and the department and connects; with no chat set up (Chat.init not
     * called) nothing starts.
     */
    fun startChat(email: String, userName: String, department: String, welcomeMessage: String) {
        if (shouldClearChatHistoryOnInit) Chat.INSTANCE.resetIdentity()
        val providers = Chat.INSTANCE.providers() ?: return
        // Cancelling the old scope before making a new one keeps the observers from a previous
        // startChat from also posting into the same LiveData.
        observationScope?.cancel()
        val scope = ObservationScope().also { observationScope = it }
        providers.connectionProvider().observeConnectionStatus(scope) {
            connected.postValue(it == ConnectionStatus.CONNECTED)
        }
        providers.chatProvider().observeChatState(scope) { state ->
            val rows = dataFactory.convertMessagesToRecyclerList(state.chatLogs.toMutableList())
            // The welcome row is added on every state change, so it stays first even when the log
            // is empty; e.g. factory rows [a, null, b] are posted as [welcome, a, b].
            chatLogs.postValue(listOf(ZendeskInfoMessageModel(welcomeMessage)) + rows.filterNotNull())
        }
        // Visitor info and department are set after the observers are attached and before
        // connect() is called.
        providers.profileProvider().setVisitorInfo(userName, email, null)
        providers.chatProvider().setDepartment(department, null)
        providers.connectionProvider().connect()
    }

    fun sendMessage(message: String) {
        Chat.INSTANCE.providers()?.chatProvider()?.sendMessage(message)
    }

    fun endChat() {
        Chat.INSTANCE.providers()?.chatProvider()?.endChat(null)
    }

    fun observeChatLogs(owner: LifecycleOwner, observer: Observer<List<LocalModel>>) =
        chatLogs.observe(owner, observer)

    fun observeConnected(owner: LifecycleOwner, observer: Observer<Boolean>) =
        connected.observe(owner, observer)

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        chatLogs.removeObservers(owner)
        connected.removeObservers(owner)
    }

    override fun onCleared() {
        super.onCleared()
        observationScope?.cancel()
    }
}
