/*
 * Sends a request to postpone the password reset and publishes the resulting transition to
 * listeners of response. initRequest must run before fetchData, because request is lateinit.
 * fetchData stores the emitter and request on this controller as a Service, runs the call on an IO
 * coroutine, and routes failures to handleException instead of the subject.
 */
package novi.norbevel.library.account.controllers.resetPassword

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.request.ResetPasswordPostponeRequest
import novi.norbevel.library.sportsbook.response.TransitionResponse

class ResetPasswordPostponeController : BaseController() {
    private lateinit var request: ResetPasswordPostponeRequest
    var response: PublishSubject<TransitionResponse> = PublishSubject.create()

    public override fun fetchData() {
        super.fetchData()

        val service: Service = this
        val _request: NoviRequest = request

        lateinit var single:Single<TransitionResponse>;

        single = Single.create { emitter ->

            service.emitter = emitter
            service.noviRequest = _request

            // The method picks executeGet or executePost, each given the emitter and the class to
            // parse into; other methods start no call and the Single stays pending.
            when (_request.method) {
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(_request, emitter, TransitionResponse::class.java)
                    }
                    service.job?.start();
                }

                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(_request, emitter, TransitionResponse::class.java)
                    }
                    service.job?.start();
                }
                else -> {
                }
            }
        }

        val disposable: Disposable = single.subscribe { transition: TransitionResponse?, e: Throwable? ->
            if (e != null) {
                handleException(e)
            } else {
                this.response.onNext(transition!!)
            }
        }

        // Adds the subscription to this.disposable, inherited from the base types, so it is kept
        // with the controller's other subscriptions.
        this.disposable.add(disposable)
    }

    fun initRequest() {
        request = ResetPasswordPostponeRequest()
    }
}
