package norbevel.novi.sportsbook.activities.zendesk

import zendesk.chat.Account
import zendesk.chat.ChatCallback

/**
 * Hands on the Zendesk chat account once it is loaded; a failed load hands on null.
 */
class ZenDeskAccountCallBack(private val onAccount: (Account?) -> Unit) : ChatCallback<Account> {

    override fun onSuccess(result: Account) {
        onAccount(result)
    }

    override fun onError(reason: String) {
        onAccount(null)
    }
}
