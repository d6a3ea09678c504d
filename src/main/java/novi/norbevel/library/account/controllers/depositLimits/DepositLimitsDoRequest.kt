/*
 * Bridges the deposit limits request to RxJava. Subscribing to the Single records the emitter and
 * request on the shared service, overwriting earlier ones. It then starts the matching GET or POST
 * call in a fresh IO coroutine scope whose job is kept on the service.
 */
package novi.norbevel.library.account.controllers.depositLimits

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.UserDepositLimitModel

/**
 * Runs the request on the IO dispatcher as a GET or POST, depending on the request's method.
 */
internal class DepositLimitsDoRequest(
    private val service: Service,
    private val request: NoviRequest
) : SingleOnSubscribe<UserDepositLimitModel> {

    override fun subscribe(emitter: SingleEmitter<UserDepositLimitModel>) {
        service.emitter = emitter
        service.noviRequest = request
        // Methods other than GET and POST launch nothing, which leaves the Single without a
        // success or error signal.
        when (request.method) {
            NoviRequest.Method.GET -> {
                service.job = (CoroutineScope(Dispatchers.IO).launch {
                    service.executeGet(request, emitter, UserDepositLimitModel::class.java)
                })
                service.job?.start()
            }
            NoviRequest.Method.POST -> {
                service.job = (CoroutineScope(Dispatchers.IO).launch {
                    service.executePost(request, emitter, UserDepositLimitModel::class.java)
                })
                service.job?.start()
            }
            else -> {}
        }
    }
}
