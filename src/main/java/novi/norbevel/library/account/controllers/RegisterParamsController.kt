/*
 * Runs a RegisterParamsRequest built from an affiliate id and type, and republishes the parsed
 * ServerRegisterModel on the response subject. initRequest must run before fetchData. fetchData
 * stores the emitter and request on the controller as a Service and runs executePost or executeGet
 * on an IO coroutine. The subscription is kept in the inherited disposable container.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.BiConsumer
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.ServerRegisterModel
import novi.norbevel.library.account.request.RegisterParamsRequest

class RegisterParamsController : BaseController() {

    override fun fetchData() {
        super.fetchData()
        val service: Service = this
        val request: NoviRequest = this.request
        val single: Single<ServerRegisterModel> =
            Single.create { emitter: SingleEmitter<ServerRegisterModel> ->
                service.emitter = emitter
                service.noviRequest = request
                // Only POST and GET start a job; any other method leaves the emitter unsignalled,
                // so subscribe never calls back.
                when (request.method) {
                    NoviRequest.Method.POST -> {
                        service.job = CoroutineScope(Dispatchers.IO).launch {
                            service.executePost(request, emitter, ServerRegisterModel::class.java)
                        }
                        service.job?.start()
                    }
                    NoviRequest.Method.GET -> {
                        service.job = CoroutineScope(Dispatchers.IO).launch {
                            service.executeGet(request, emitter, ServerRegisterModel::class.java)
                        }
                        service.job?.start()
                    }
                    else -> {}
                }
            }
        val disposable = single.subscribe(BiConsumer { registerModel, throwable ->
            if (throwable != null) {
                handleException(throwable)
                return@BiConsumer
            }
            // No success check is done here, so every parsed model is forwarded unchanged.
            response.onNext(registerModel)
        })
        this.disposable.add(disposable)
    }

    /**
     * Declared after fetchData but still read by it; accessing it before initRequest throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: RegisterParamsRequest
    var response: PublishSubject<ServerRegisterModel> = PublishSubject.create()
    /**
     * Both values may be null; they are passed straight to RegisterParamsRequest.
     */
    fun initRequest(affiliateId: String?, affiliateType: String?) {
        request = RegisterParamsRequest(affiliateId, affiliateType)
    }
}
