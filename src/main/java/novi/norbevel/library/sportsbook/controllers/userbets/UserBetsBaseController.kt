/*
 * Fetches the user's open bets and keeps them current: the first result goes to a one-shot
 * SingleSubject and to a PublishSubject, which then also carries SignalR updates. Subclasses
 * supply the request.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import io.reactivex.Notification
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject

import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel
import novi.norbevel.library.streamErrors

abstract class UserBetsBaseController(
    private val conformer: BetsUpdateConformer
) : BaseController() {


    private var singleResponseInt: SingleSubject<OpenBetsModel>? = null
    /**
     * Each call replaces the stored subject, so only the most recently returned one receives the
     * next fetch result.
     */
    fun getSingleResponse(): SingleSubject<OpenBetsModel> {
        singleResponseInt = SingleSubject.create()
        return singleResponseInt!!
    }


    var response: PublishSubject<OpenBetsModel> = PublishSubject.create()
        private set


    override fun fetchData() {
        // The controller itself is passed as the Service that runs the request; failures are
        // wrapped in an Exception and sent to streamErrors.
        val singleDisposable = Single.create(DoRequestSubscriber(this, getRequest()))
            .subscribe({
                singleResponseInt?.onSuccess(it)
                response.onNext(it)
                // Later SignalR updates are pushed into the same response stream
                UserBetsBaseControllerRequest.shared(conformer).signalRSubscribe(it, javaClass.name) {
                    response.onNext(it)
                }
            }, {
                streamErrors.onNext(Notification.createOnError(Exception(it)))
            })
        disposable.add(singleDisposable)
    }

    abstract fun getRequest(): NoviRequest

    override fun stopSignalRObservation() {
        super.stopSignalRObservation()
        WebSocketManager.shared(HubType.cache).leaveSubscribers("User-Open-Bets")
    }

    /**
     * Subscribers of the old subject get nothing further; the SignalR callback reads response when
     * it fires, so later updates go to the new subject.
     */
    fun resetObserver() {
        response = PublishSubject.create()
    }
}
