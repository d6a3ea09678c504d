/*
 * Looks up a RegisterAddress for the string given to initRequest and publishes it on response. It
 * follows the same order as CreateAccountController: initRequest, then fetchData. fetchData stores
 * the emitter, request and job in BaseController fields and runs executeGet or executePost on the
 * IO dispatcher. Unlike that controller, failures go only to handleException, so response emits
 * successful addresses and nothing else.
 */
package novi.norbevel.library.account.controllers.register

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.registration.RegisterAddress
import novi.norbevel.library.account.request.register.AddressRequest

class GeoAddressController : BaseController() {

    /**
     * Must be set by initRequest before fetchData, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: AddressRequest

    /**
     * Emits only on success, so a subscriber cannot tell a failed lookup from one still pending.
     */
    var response: PublishSubject<RegisterAddress> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // A snapshot captured by the deferred Single.create body, so a later initRequest does not
        // affect this call.
        val request = this.request

        Single.create<RegisterAddress> { emitter: SingleEmitter<RegisterAddress> ->
            with(this) {
                this.emitter = emitter
                this.noviRequest = request
                // A method other than GET or POST starts nothing, leaving the Single pending and
                // response silent.
                when (request.method) {
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(request, emitter, RegisterAddress::class.java)
                        }
                        job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(request, emitter, RegisterAddress::class.java)
                        }
                        job?.start()
                    }
                    else -> {
                    }

                }
            }
        }.subscribe { address, throwable ->
            if (throwable != null) {
                // The error is not forwarded to response, so observers get no signal of the
                // failure.
                handleException(throwable)
            } else {
                response.onNext(address)
            }

        }.also { disposable.add(it) }
    }

    fun initRequest(data: String) {
        request = AddressRequest(data)
    }


}
