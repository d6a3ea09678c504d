package novi.norbevel.library.sportsbook.controllers.notification

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.EventNotification
import novi.norbevel.library.sportsbook.request.notifications.NotificationsListRequest

/**
 * Controller to retrieve a list of all available topics(events) from the sportsbook api
 */
class NotificationListController : BaseController() {
    /**
     * Request to be performed
     */
    private lateinit var request: NotificationsListRequest
    /**
     * Response containing a list of events regarding the provided configuration in the request
     */
    var response: PublishSubject<Array<EventNotification>> = PublishSubject.create()
        /**
         * Callers can read the subject but only reset() replaces it, so the controller decides
         * when a fresh stream begins.
         */
        private set

    /**
     * Init request to send to the EventBus (sportsbook api)
     * @param eventsysname Eventsysname for context specific requests
     * @param betContextID Betcontext ID to load events from specific betcontexts
     * @param token Customer token for context specific requests
     * @param deviceId The app specific device identifier
     */
    fun initRequest(
        eventsysname: String,
        betContextID: Int,
        token: String,
        deviceId: String
    ) {
        // Must run before fetchData(), since the lateinit request is read when the Single is
        // subscribed and would throw if unset.
        request =
            NotificationsListRequest(
                eventsysname,
                betContextID,
                token,
                deviceId
            )
    }

    /**
     * Reset response from the EventBus (sportsbook api)
     */
    fun reset() {
        // Subscribers to the old subject are not moved over and receive nothing more, so callers
        // must subscribe again after a reset.
        response =
            PublishSubject.create()
    }

    /**
     * Fetch the data from the EventBus and put it in the response dataholder
     */
    override fun fetchData() {
        super.fetchData()
        val single = Single.create(object :
            SingleOnSubscribe<Array<EventNotification>> {
            override fun subscribe(emitter: SingleEmitter<Array<EventNotification>>) {
                // The emitter and request are stored on the controller when the Single is
                // subscribed, not when it is built, so each fetch replaces the previous ones.
                this@NotificationListController.emitter = emitter
                noviRequest = request
                when (request.method) {
                    NoviRequest.Method.GET -> {
                        // The HTTP call runs on the IO dispatcher in a new scope that is not tied
                        // to any lifecycle; the stored job is the only handle for it.
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(
                                request,
                                emitter,
                                Array<EventNotification>::class.java
                            )
                        }
                        // launch has already started the job with the default start mode, so this
                        // call does nothing more.
                        job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(
                                request,
                                emitter,
                                Array<EventNotification>::class.java
                            )
                        }
                        job?.start()
                    }
                    else -> {}
                }
            }
        })
        val req: Disposable =
            single.subscribe(BiConsumer { t, e ->
                if (e != null)
                    handleException(e)
                else
                    response.onNext(t)
            })
        // Keeping the subscription in the shared disposable lets it be cleared together with the
        // controller's other subscriptions.
        disposable.add(req)
    }
}
