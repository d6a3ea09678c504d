/*
 * Subscribes a device for notifications by sending a token and device id, then passes the decoded
 * NotificationSubscription to callers through the response subject. initRequest must run before
 * fetchData, because fetchData reads the lateinit request. fetchData wraps the base controller's
 * executeGet or executePost, run on an IO coroutine, in a Single. Errors either queue a retry
 * through the base class or end the subject.
 */
package novi.norbevel.library.sportsbook.controllers.notification

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.NotificationSubscription
import novi.norbevel.library.sportsbook.request.notifications.NotificationsSubscribeRequest

class NotificationSubscribeController : BaseController() {

    private lateinit var request: NotificationsSubscribeRequest

    /**
     * Callers subscribe here. As a PublishSubject it only delivers values emitted after
     * subscription, and it is replaced after an error, so holders of the old instance see nothing
     * further.
     */
    var response: PublishSubject<NotificationSubscription> = PublishSubject.create()


    fun initRequest(token: String, deviceId: String) {
        request = NotificationsSubscribeRequest(token, deviceId)
    }

    override fun fetchData() {
        super.fetchData()
        val d = Single.create<NotificationSubscription> { emitter ->
            this.emitter = emitter
            this.noviRequest = request
            // Any method other than GET or POST launches no job, so the Single never emits and
            // response receives nothing.
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch { executeGet(request, emitter, NotificationSubscription::class.java) }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch { executePost(request, emitter, NotificationSubscription::class.java) }
                    job?.start()
                }
                else -> {
                }
            }
        }
            .subscribe { t, e ->
                if (e != null) {
                   // While the base class allows another attempt, the error stays hidden from
                   // subscribers and a retry is queued instead.
                   if (canRetryFetch()) {
                        addRetryJob()
                        return@subscribe
                    }
                    // onError ends the subject, so a fresh one takes its place for later fetches.
                    response.onError(e)
                    response = PublishSubject.create()
                    return@subscribe
                }
                 response.onNext(t)
            }
        // The subscription is added to the base controller's disposable container rather than kept
        // on its own.
        disposable.add(d)
    }

}
