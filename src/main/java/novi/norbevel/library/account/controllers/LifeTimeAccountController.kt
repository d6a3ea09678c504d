/*
 * Sends one request through the controller's own Service and passes each LifeAmountModel it
 * returns on to listeners. Calling fetchData builds a Single. When that Single is subscribed,
 * RequestOnSubscribe stores the emitter and request on the controller and starts an IO-dispatcher
 * coroutine that runs the GET or POST call. The outcome flows back through the emitter to the
 * callback in fetchData, which hands errors to handleException and values to response.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.LifeAmountModel
import novi.norbevel.library.account.request.LifeTimeAmountRequest

class LifeTimeAccountController: BaseController() {
    private val request = LifeTimeAmountRequest()
    /**
     * As a PublishSubject this replays nothing, so observers must subscribe before fetchData to
     * receive the value.
     */
    var response: PublishSubject<LifeAmountModel> = PublishSubject.create()

    internal class RequestOnSubscribe(private val service: Service,
                                      private val request: NoviRequest
    ) : SingleOnSubscribe<LifeAmountModel> {
        override fun subscribe(emitter: SingleEmitter<LifeAmountModel>) {
            // Each subscription overwrites these, so a second fetchData while one is running
            // replaces the emitter and job held by the service.
            service.emitter = emitter
            service.noviRequest = request

            // Methods other than GET and POST launch no job, so the Single neither succeeds nor
            // fails.
            when(request.method) {
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(request, emitter, LifeAmountModel::class.java)
                    }

                    service.job?.start()
                }

                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(request, emitter, LifeAmountModel::class.java)
                    }

                    service.job?.start()
                }

                else -> {

                }
            }
        }
    }

    override fun fetchData() {
        super.fetchData()
        val single = Single.create(
            RequestOnSubscribe(this, request)
        )
        // Keeping the subscription in disposable lets it be disposed together with the
        // controller's other subscriptions.
        disposable.add(
            single.subscribe { response, error ->
                if (error != null) {
                    handleException(error)
                } else {
                    this.response.onNext(response)
                }
            }
        )
    }
}
