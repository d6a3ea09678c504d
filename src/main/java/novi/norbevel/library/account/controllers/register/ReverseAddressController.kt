/*
 * Sends a reverse-address request built from a JsonObject on an IO coroutine and publishes the
 * parsed RegisterAddress through response. Failures go only to handleException, so subscribers to
 * response see successful results only. initRequest must run before fetchData.
 */
package novi.norbevel.library.account.controllers.register

import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.registration.RegisterAddress
import novi.norbevel.library.account.request.register.ReverseAddressRequest

class ReverseAddressController : BaseController() {

    private lateinit var request: ReverseAddressRequest

    /**
     * A failed fetch emits nothing here, so subscribers get no signal on error.
     */
    var response: PublishSubject<RegisterAddress> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // This body runs at subscribe time. It stores the emitter on the base class and launches
        // executeGet or executePost depending on the request's method; any other method starts no
        // request.
        val single = Single.create<RegisterAddress> { emitter ->
            this@ReverseAddressController.emitter = emitter
            noviRequest = request
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch { executeGet(request, emitter, RegisterAddress::class.java)}
                    job?.start()
                }

                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch { executePost(request, emitter, RegisterAddress::class.java)}
                    job?.start()
                }
                else -> {}
            }
        }
        // Returning after handleException keeps onNext from ever receiving a null address.
        val disposable: Disposable= single.subscribe { address, error ->
            error?.apply {
                handleException(this)
                return@subscribe
            }
            this@ReverseAddressController.response.onNext(address)
        }
        // The subscription is kept with the controller's other disposables.
        this.disposable.add(disposable)
    }

    /**
     * The JsonObject is passed to the request unchanged. Call this before fetchData, because
     * request is lateinit.
     */
    fun initRequest(data: JsonObject) {
        request = ReverseAddressRequest(data)
    }
}
