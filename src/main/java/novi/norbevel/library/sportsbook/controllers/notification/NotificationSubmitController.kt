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
import novi.norbevel.library.sportsbook.internal.models.EventNotificationSubscriptionResult
import novi.norbevel.library.sportsbook.request.notifications.NotificationsSubmitRequest

/**
 * Controller to subscribe to a topic(event) to receive notifications from
 */
class NotificationSubmitController : BaseController() {
    /**
     * Request to be performed
     */
    private lateinit var request: NotificationsSubmitRequest

    /**
     * Response containing the result of the subscription request
     */
    var response: PublishSubject<EventNotificationSubscriptionResult> =
        PublishSubject.create()

    /**
     * Init request to send to the EventBus (sportsbook api)
     * @param betContextId Betcontext ID to load events from specific betcontexts
     * @param eventsysname Eventsysname for context specific requests
     * @param topics Subscription topics
     * @param token Customer token for context specific requests
     * @param deviceId The app specific device identifier
     */
    fun initRequest(
        betContextId: Int,
        eventsysname: String,
        topics: List<String>,
        token: String,
        deviceId: String
    ) {
        // Named arguments pin each value to its parameter, so the two String ids (eventsysname,
        // token, deviceId) cannot be silently swapped.
        request = NotificationsSubmitRequest(
            betContextId = betContextId,
            eventsysname = eventsysname,
            topics = topics,
            token = token,
            deviceId = deviceId
        )
    }

    /**
     * Fetch the data from the EventBus and put it in the response dataholder
     */
    override fun fetchData() {
        super.fetchData()
        val single = Single.create(object :
            SingleOnSubscribe<EventNotificationSubscriptionResult> {

            override fun subscribe(emitter: SingleEmitter<EventNotificationSubscriptionResult>) {
                // Each fetch overwrites the stored emitter and request, so a second fetchData
                // before the first finishes leaves only the newest on the controller.
                this@NotificationSubmitController.emitter = emitter
                noviRequest = request
                when (request.method) {
                    NoviRequest.Method.GET -> {
                        // As in the list controller, the request runs on IO in a scope of its own;
                        // only the stored job can reach it.
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(
                                request,
                                emitter,
                                EventNotificationSubscriptionResult::class.java
                            )
                        }
                        // launch already starts the job, so this call has no further effect.
                        job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        // The result type is a single object here, not an array, so the body is
                        // parsed as one EventNotificationSubscriptionResult.
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(
                                request,
                                emitter,
                                EventNotificationSubscriptionResult::class.java
                            )
                        }
                        // Same as above: the job is already running.
                        job?.start()
                    }
                    else -> {}
                }
            }
        })
        val req: Disposable =
            single.subscribe(BiConsumer { t, e ->
                if (e != null)
                    // Failures are routed to handleException only; the subject gets no onError, so
                    // it stays open for later results.
                    handleException(e)
                else
                    response.onNext(t)
            })
        // Adding to disposable ties this subscription to the controller's cleanup along with
        // earlier fetches.
        disposable.add(req)
    }
}
