/*
 * Loads the user's inbox messages and keeps them current. fetchData sends an InboxMessageRequest,
 * pushes the result into response, and registers four account-hub SignalR subscriptions keyed by
 * the session's profile id. Each subscription listens on WebSocketManager.streamSignalR and calls
 * fetchData again when an emission equals its own subscriber, so each matching notification brings
 * a new request and a fresh set of listeners. stopSignalRObservation passes id 0 to every
 * observer, which leaves any channel that was joined and drops the stream listeners.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.InboxModel
import novi.norbevel.library.account.request.InboxMessageRequest
import novi.norbevel.library.signalr.AccountNotification
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber

class InboxMessagesController: BaseController() {
    private lateinit var request: InboxMessageRequest
    /**
     * Being a PublishSubject, it gives subscribers only the models emitted after they subscribe;
     * earlier inbox results are not replayed.
     */
    var response: PublishSubject<InboxModel> = PublishSubject.create()

    /**
     * Each Disposable/SocketSubscriber pair belongs to one notification: the subscriber is the
     * channel key used both to join and to match stream emissions, and the disposable is the
     * stream listener.
     */
    private var freeBetDisposable: Disposable? = null
    private var freeBetSubscription: SocketSubscriber? = null

    private var inboxMessageActivationDisposable: Disposable? = null
    private var inboxMessageActivationSubscription: SocketSubscriber? = null

    private var inboxMessageExpirationDisposable: Disposable? = null
    private var inboxMessageExpirationSubscription: SocketSubscriber? = null

    private var promoCodeChangeDisposable: Disposable? = null
    private var promoCodeChangeSubscription: SocketSubscriber? = null


    override fun fetchData() {
        // A new request object is built on every fetch, including fetches triggered by socket
        // notifications.
        this.request = InboxMessageRequest()

        super.fetchData()

        //Save current response in publishSubject
        val serviceRxDisposable = doRequest<InboxModel>(request).subscribe { model, t ->
            if(t!=null) {
                // On failure nothing is emitted on response, so its observers keep the last inbox
                // they received.
                handleException(t)
            } else {
                response.onNext(model)
            }
        }
        // Without a session the id falls back to 0, which makes each observer skip joining and
        // instead leave any channel it joined earlier.
        observeFreeBetStatus(NoviAccountStorage.shared.userSession?.profileId ?: 0)
        observeInboxMessageActivation(NoviAccountStorage.shared.userSession?.profileId ?: 0)
        observeInboxMessageExpiration(NoviAccountStorage.shared.userSession?.profileId ?: 0)
        observePromoCodeChange(NoviAccountStorage.shared.userSession?.profileId ?: 0)


        // The request subscription is tracked in the inherited disposable.
        disposable.add(serviceRxDisposable)

    }


    override fun stopSignalRObservation(){
        super.stopSignalRObservation()
        // Id 0 sends each observer into its leave branch, which also disposes that observer's
        // stream listener.
        observeFreeBetStatus(0)
        observeInboxMessageActivation(0)
        observeInboxMessageExpiration(0)
        observePromoCodeChange(0)

        freeBetDisposable?.dispose()
        inboxMessageActivationDisposable?.dispose()
        inboxMessageExpirationDisposable?.dispose()
        promoCodeChangeDisposable?.dispose()
    }

    private fun observeFreeBetStatus(profileId: Int) {
        // Disposing first stops repeated fetchData calls from stacking several listeners that
        // would each trigger a reload.
        freeBetDisposable?.dispose()

        if (profileId != 0) {
            freeBetSubscription = SocketSubscriber("Free-Bet-Update", profileId.toString(), AccountNotification.freebetChange.type)

            WebSocketManager.shared(HubType.account).joinAtChannel(freeBetSubscription!!)

            freeBetDisposable = WebSocketManager.streamSignalR.subscribe {
                // Only an emission equal to this subscriber reloads; because fetchData calls this
                // method again, the listener is replaced on every reload.
                if (it == freeBetSubscription) {
                    fetchData()
                }
            }
        } else if (freeBetSubscription != null) {
            // Leaves by the subscriber's page; the field keeps its value, so a later call with 0
            // leaves that page again.
            WebSocketManager.shared(HubType.account).leaveSubscribers(freeBetSubscription!!.page)
        }
    }


    private fun observeInboxMessageActivation(profileId: Int) {
        inboxMessageActivationDisposable?.dispose()

        if (profileId != 0) {
            // For profile 42 this builds SocketSubscriber("User-ACCOUNT", "42", activation type).
            inboxMessageActivationSubscription = SocketSubscriber("User-ACCOUNT", profileId.toString(), AccountNotification.inboxMessageActivation.type)

            WebSocketManager.shared(HubType.account).joinAtChannel(inboxMessageActivationSubscription!!)

            inboxMessageActivationDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == inboxMessageActivationSubscription) {
                    fetchData()
                }
            }
        } else if (inboxMessageActivationSubscription != null) {
            WebSocketManager.shared(HubType.account).leaveSubscribers(inboxMessageActivationSubscription!!.page)
        }
    }

    private fun observeInboxMessageExpiration(profileId: Int) {
        inboxMessageExpirationDisposable?.dispose()

        if (profileId != 0) {
            // Same channel name as activation, told apart by the expiration notification type.
            inboxMessageExpirationSubscription = SocketSubscriber("User-ACCOUNT", profileId.toString(), AccountNotification.inboxMessageExpiration.type)

            WebSocketManager.shared(HubType.account).joinAtChannel(inboxMessageExpirationSubscription!!)

            inboxMessageExpirationDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == inboxMessageExpirationSubscription) {
                    fetchData()
                }
            }
        } else if (inboxMessageExpirationSubscription != null) {
            WebSocketManager.shared(HubType.account).leaveSubscribers(inboxMessageExpirationSubscription!!.page)
        }
    }

    private fun observePromoCodeChange(profileId: Int) {
        promoCodeChangeDisposable?.dispose()

        if (profileId != 0) {
            // Shares the "User-ACCOUNT" channel with the inbox observers; a match here also
            // reloads the whole inbox.
            promoCodeChangeSubscription = SocketSubscriber("User-ACCOUNT", profileId.toString(), AccountNotification.promoCodeChange.type)

            WebSocketManager.shared(HubType.account).joinAtChannel(promoCodeChangeSubscription!!)

            promoCodeChangeDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == promoCodeChangeSubscription) {
                    fetchData()
                }
            }
        } else if (promoCodeChangeSubscription != null) {
            WebSocketManager.shared(HubType.account).leaveSubscribers(promoCodeChangeSubscription!!.page)
        }
    }

}
