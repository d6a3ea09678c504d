/*
 * Sends an unsubscribe request for a list of bet ids and relays the outcome to observers of
 * response. initRequest must run before fetchData. fetchData passes this controller, as the
 * service, and the request to NotificationUnSubscribeDoRequest and wraps that in a Single whose
 * result arrives in onFetchDataResult.
 */
package novi.norbevel.library.account.controllers.betslipNotification

import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.NotificationSubscribeResponse
import novi.norbevel.library.account.request.NotificationUnSubscribeRequest

class NotificationUnSubscribeController : BaseController() {

    var response: PublishSubject<NotificationSubscribeResponse> = PublishSubject.create()

    /**
     * Set only by initRequest; if fetchData reads it before then, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: NotificationUnSubscribeRequest

    override fun fetchData() {
        super.fetchData()
        val singleOnSubscribe = NotificationUnSubscribeDoRequest(this, request)
        val disposable = Single.create(singleOnSubscribe)
            .subscribe(BiConsumer { t: NotificationSubscribeResponse, e ->
                onFetchDataResult(t, e)
            })
        this.disposable.add(disposable)
    }

    private fun onFetchDataResult(t: NotificationSubscribeResponse, e: Throwable?) {
        if (e != null) {
            handleException(e)
            // Errors end this response; a fresh subject takes its place for later fetches.
            val ended = response
            response = PublishSubject.create()
            // The subject is swapped before onError, so an observer that resubscribes while
            // handling the error gets the new subject.
            ended.onError(e)
            return
        }
        response.onNext(t)
    }

    fun initRequest(subscribeBetsIds: List<Int>) {
        request = NotificationUnSubscribeRequest(subscribeBetsIds)
    }
}
