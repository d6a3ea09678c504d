/*
 * Sends a funds-update request and publishes the returned wallet details on response. No setup is
 * needed: each fetchData builds a fresh UpdateFundsRequest and wraps it in a Single that records
 * the emitter and request on the base controller. It then runs executeGet or executePost on an IO
 * coroutine, according to the request's method. A successful result goes to response, and an error
 * goes to handleException instead.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.ServerWalletDetails
import novi.norbevel.library.account.request.UpdateFundsRequest

class UpdateFundsController: BaseController() {

    var response: PublishSubject<ServerWalletDetails> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // A new request is built on every call, so repeated fetchData calls share no request
        // state.
        val request = UpdateFundsRequest()
        val single = Single.create<ServerWalletDetails> { emitter ->
            this.emitter = emitter
            noviRequest = request
            // Methods other than GET and POST launch nothing, and the Single then never signals.
            when(request.method){
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, ServerWalletDetails::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, ServerWalletDetails::class.java)
                    }
                    job?.start()
                }
                else -> {}
            }
        }
        // Because response is a PublishSubject, each result reaches only observers subscribed at
        // the moment it is emitted.
        val disposable = single.subscribe { data: ServerWalletDetails, error ->
            error?.let {
                handleException(error)
            } ?: run {
                response.onNext(data)
            }
        }
        this.disposable.add(disposable)
    }
}
