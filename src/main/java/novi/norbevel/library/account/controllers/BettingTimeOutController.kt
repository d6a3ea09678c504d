/*
 * Sends a betting time-out option together with the user's password and publishes the reply
 * through response. initRequest must set the request before fetchData. As in BetBuilderController,
 * fetchData wraps a GET or POST coroutine on the IO dispatcher in a Single, subscribes at once and
 * keeps the subscription in disposable.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.GeneralApiModel
import novi.norbevel.library.account.request.BettingTimeOutRequest

class BettingTimeOutController : BaseController() {

    private lateinit var request: BettingTimeOutRequest
    var response: PublishSubject<GeneralApiModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        val single = Single.create<GeneralApiModel> { emitter ->
            this.emitter = emitter
            noviRequest = request

            // Methods other than GET and POST launch nothing, which leaves the Single without a
            // result.
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, GeneralApiModel::class.java)
                    };
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, GeneralApiModel::class.java)
                    };
                    job?.start()
                }
                else -> {
                }
            }

        }

        val subscription = single.subscribe { response, error ->
            if (error != null) {
                // Errors stop here after handleException. Unlike BetBuilderController, response is
                // never told, so its subscribers simply get no value for that fetch.
                handleException(error)
                return@subscribe
            }
            this.response.onNext(response)
        }

        disposable.add(subscription)
    }

    fun initRequest(option: String, password: String) {
        request = BettingTimeOutRequest(option, password)
    }

}
