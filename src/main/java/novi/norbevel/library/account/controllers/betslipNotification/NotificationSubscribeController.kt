/*
 * Sends a notification subscription for a list of bet ids with a token and device id, and
 * publishes the response to observers. initRequest must run before fetchData, or reading the
 * lateinit request throws. Errors go to handleException and are also forwarded to the current
 * subject.
 */
package novi.norbevel.library.account.controllers.betslipNotification

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.NotificationSubscribeResponse
import novi.norbevel.library.account.request.NotificationSubscribeRequest

class NotificationSubscribeController : BaseController() {

    private lateinit var request: NotificationSubscribeRequest
    /**
     * After an error this property points to a new subject, so observers of the old one must read
     * it again to get later results.
     */
    var response: PublishSubject<NotificationSubscribeResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val disposable = doRequest<NotificationSubscribeResponse>(request).subscribe({ subscribeResponse, e ->
            if (e != null) {
                handleException(e)
                // onError terminates this PublishSubject, so a fresh subject is created to carry
                // results from any later fetchData.
                response.onError(e)
                response = PublishSubject.create()
                return@subscribe
            }
            response.onNext(subscribeResponse)
        })
        this.disposable.add(disposable)
    }

    fun initRequest(subscribeBetsIds: List<Int>, token: String, deviceID: String) {
        request = NotificationSubscribeRequest(subscribeBetsIds, token, deviceID)
    }
}
