/*
 * Exchanges a refresh token for a UserLoginModel and publishes the result through the response
 * subject. The token is fixed into the request at construction. Each fetchData call reuses the
 * controller as a Service and stores the emitter, request and IO job on it. It then forwards the
 * Single's success or error to subscribers.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.UserLoginModel
import novi.norbevel.library.account.request.AutoLoginRequest

/**
 * refreshToken is used only to build the request, so a different token needs a new controller.
 */
class AutoLoginController(refreshToken: String) : BaseController() {

    private val request = AutoLoginRequest(refreshToken)
    var response: PublishSubject<UserLoginModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // Here this is the controller, not the emitter.
        val sgl = SingleOnSubscribe<UserLoginModel> {  emitter ->
            val service: Service = this
            service.emitter = emitter
            service.noviRequest = this.request
            when(this.request.method){
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(request, emitter, UserLoginModel::class.java)
                    }
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(request, emitter, UserLoginModel::class.java)
                    }
                    service.job?.start()
                }
                else -> {}
            }
        }
        this.disposable.add(Single.create<UserLoginModel>(sgl)
            .subscribe { model, error ->
                if (error != null) {
                    this.handleException(error)
                    // The subject is not replaced here, so after this error it stays terminated
                    // and later fetchData results are not delivered through it.
                    this.response.onError(error)
                    return@subscribe
                }
                this.response.onNext(model)
            })
    }

}
