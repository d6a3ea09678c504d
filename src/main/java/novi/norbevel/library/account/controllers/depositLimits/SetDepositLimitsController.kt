/*
 * Sends a deposit-limits request on an IO coroutine and republishes the parsed
 * UserAccountLimitsResponseModel. initRequest must run first, since fetchData reads the lateinit
 * request. fetchData then builds a Single that stores its emitter and the request on the
 * controller, picks executeGet or executePost by the request's method, and sends errors to
 * handleException.
 */
package novi.norbevel.library.account.controllers.depositLimits

import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.request.SetDepositLimitsRequest
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

class SetDepositLimitsController :BaseController(){

    private lateinit var request:SetDepositLimitsRequest
    /**
     * A PublishSubject replays nothing, so observers must subscribe before fetchData or they miss
     * the result.
     */
    var response: PublishSubject<UserAccountLimitsResponseModel> = PublishSubject.create()
    override fun fetchData() {
        super.fetchData()
        val service: Service = this
        val single = Single.create<UserAccountLimitsResponseModel> {
            service.emitter = it
            service.noviRequest = request
            // Methods other than GET and POST launch nothing, so the Single never emits and
            // response gets no value.
            when (request.method) {
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        // Inside launch, it still names the Single's emitter, since the coroutine
                        // block has no parameter of its own.
                        service.executeGet(
                            request,
                            it,
                            UserAccountLimitsResponseModel::class.java
                        )
                    }
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(
                            request,
                            it,
                            UserAccountLimitsResponseModel::class.java
                        )
                    }
                    service.job?.start()
                }
                else -> {
                }
            }
        }

        val disposable = single.subscribe(BiConsumer{
                success, throwable ->
            throwable?.let {
                handleException(it)
            } ?: response.onNext(success)
        })
        this.disposable.add(disposable)
    }

    fun initRequest(){
        request = SetDepositLimitsRequest()
    }
}
