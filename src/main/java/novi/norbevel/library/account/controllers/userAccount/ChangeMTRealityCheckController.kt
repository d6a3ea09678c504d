/*
 * Sends a new reality check interval and republishes the parsed
 * CasinoRealityCheckIntervalResponse. initRequest builds the request first. fetchData then wraps
 * it in a Single whose emitter and request are stored on this controller's Service side, and runs
 * executeGet or executePost on an IO coroutine, depending on the request's method. Success goes to
 * response, errors go to handleException, and the subscription is added to disposable.
 */
package novi.norbevel.library.account.controllers.userAccount

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.CasinoRealityCheckIntervalResponse
import novi.norbevel.library.account.request.userAccount.ChangeMTRealityCheckRequest

class ChangeMTRealityCheckController : BaseController() {
    /**
     * fetchData reads this before the Single is built, so initRequest must run first or an
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var request: ChangeMTRealityCheckRequest
    var response: PublishSubject<CasinoRealityCheckIntervalResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val service: Service = this
        val request: NoviRequest = this.request
         val single = Single.create<CasinoRealityCheckIntervalResponse> { emitter ->
            service.emitter = emitter
            service.noviRequest = request
            when(request.method){
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(request, emitter, CasinoRealityCheckIntervalResponse::class.java)
                    }
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(request, emitter, CasinoRealityCheckIntervalResponse::class.java)
                    }
                    service.job?.start()
                }
                else -> {}
            }
        }
        val disposable = single.subscribe { response, e ->
            if (e != null) handleException(e)
            else  this.response.onNext(response)
        }
        this.disposable.add(disposable)
    }
    /**
     * Each call replaces the request, so the next fetchData sends the latest interval.
     */
    fun initRequest(newInterval: String) {
        request = ChangeMTRealityCheckRequest(newInterval)
    }

}
