package norbevel.novi.sportsbook.activities.zendesk

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.chat.Account

/**
 * Hands on the Zendesk chat account once it is loaded; a failed load hands on null.
 */
class ZenDeskAccountCallBack(private val onAccount: (Account?) -> Unit) : ZendeskCallback<Account>() {

    override fun onSuccess(account: Account?) {
        onAccount(account)
    }

    override fun onError(error: ErrorResponse?) {
        onAccount(null)
    }
}
