/*
 * Sends a bet request as a Zendesk chat message and reports the outcome to the stored callback.
 * initSupport and setCallback should come before openTicket, because openTicket uses whatever
 * username and email were stored last, and with no callback set the outcome goes nowhere.
 * openTicket first sets the visitor info, and only when that succeeds sends the text built by
 * ticketText.
 */
package norbevel.novi.betrequestmodule.ui.models

import zendesk.chat.Chat
import zendesk.chat.ChatCallback

/**
 * Sends a bet request to support through the Zendesk chat as the signed-in visitor, and tells the
 * callback whether it went out. Without a chat set up (Chat.init not called) the request fails.
 */
class ZenDeskSupportForBetRequestViewModel {

    private var callback: SuccessCallback? = null
    private var username: String = ""
    private var email: String = ""

    fun setCallback(callback: SuccessCallback) {
        this.callback = callback
    }

    fun initSupport(username: String, email: String) {
        this.username = username
        this.email = email
    }

    fun openTicket(zendeskModel: ZendeskModel) {
        val providers = Chat.INSTANCE.providers()
        if (providers == null) {
            callback?.successRequest(false)
            return
        }
        // The message goes out only inside onSuccess; onError reports false and sends nothing.
        providers.profileProvider().setVisitorInfo(username, email, object : ChatCallback<Unit> {
            override fun onSuccess(result: Unit) {
                // successRequest(true) follows sendMessage directly and does not wait for
                // delivery.
                providers.chatProvider().sendMessage(ticketText(zendeskModel))
                callback?.successRequest(true)
            }

            override fun onError(reason: String) {
                callback?.successRequest(false)
            }
        })
    }

    /** The request text, followed by the match it is about when one was chosen. */
    private fun ticketText(model: ZendeskModel): String =
        listOfNotNull(
            model.freeText,
            model.matchId?.let { "${model.sportType.orEmpty()} ${model.caption.orEmpty()} (${model.path.orEmpty()}) #$it" },
            model.usercd?.let { "user $it" }
        ).joinToString("\n")
}
