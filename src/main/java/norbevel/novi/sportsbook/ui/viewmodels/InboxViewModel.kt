/*
 * Shows the user's inbox and tracks which messages have been read. The init block subscribes to
 * the inbox controller's response, turns each response into display data through the data factory
 * and posts it as a loaded view state. Expanding a message toggles it in the factory and sends a
 * read request. When that request answers, the whole inbox is fetched again and flows back through
 * the same subscription.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.InboxMessageDataFactory
import java.util.Locale
import novi.norbevel.library.account.controllers.InboxMessagesController
import novi.norbevel.library.account.controllers.ReadMessageController

class InboxViewModel(app: VelbetecApplication, private val dataFactory: InboxMessageDataFactory) : BaseViewModel(app) {
    private val kycKey = "kyc"
    private val preliveKey = "sports"
    private val depositLimits = "settings"

    private val inboxMessagesController = InboxMessagesController()


    init {
        disposable(inboxMessagesController.response) {
            postData(dataFactory.handle(it))
        }
    }

    override fun postData(data: Any) = setViewState(ViewState.Loaded(data))

    override fun fetchData() = inboxMessagesController.fetchData()

    fun handleExpandAtMessage(id: Long?) {
        // A null id does nothing, so no toggle or read request happens.
        id ?: return

        dataFactory.toogleExpand(id)

        val controller = ReadMessageController(id)
        // A new read controller and subscription are created on every expand, and the subscription
        // is set up before the request starts.
        disposable(controller.response) {
            fetchData()
        }

        controller.fetchData()
    }

    fun getInternalType(link: String?): InboxInternalType {
        return when {
            // The checks run in order on the lower-cased link. A link containing both "kyc" and
            // "sports" maps to KYC, and a null link falls through to UNKNOWN.
            link?.lowercase(Locale.getDefault())?.contains(kycKey) == true -> InboxInternalType.KYC
            link?.lowercase(Locale.getDefault())?.contains(preliveKey) == true -> InboxInternalType.PRELIVE
            link?.lowercase(Locale.getDefault())?.contains(depositLimits) == true -> InboxInternalType.DEPOSITLIMITS
            else -> InboxInternalType.UNKNOWN
        }
    }
}
