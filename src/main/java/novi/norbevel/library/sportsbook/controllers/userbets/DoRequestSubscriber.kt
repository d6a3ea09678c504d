/*
 * Bridges a network request into an RxJava Single: on subscription it hands the emitter and
 * request to the Service, then launches the GET or POST call on an IO coroutine that receives the
 * emitter for delivering an OpenBetsModel or an error.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

class DoRequestSubscriber(
    private val service: Service,
    private val request: NoviRequest,
) : SingleOnSubscribe<OpenBetsModel> {

    override fun subscribe(emitter: SingleEmitter<OpenBetsModel>) {
        // Both are assigned before the coroutine is launched, so they are already on the Service
        // when the call starts; the Job is stored there too.
        service.emitter = emitter
        service.noviRequest = request

        // Runs the request on the IO dispatcher according to its HTTP method
        when (request.method) {
            NoviRequest.Method.GET -> {
                service.job = CoroutineScope(Dispatchers.IO).launch {
                    service.executeGet(request, emitter, OpenBetsModel::class.java)
                }
                service.job?.start()
            }
            NoviRequest.Method.POST -> {
                service.job = CoroutineScope(Dispatchers.IO).launch {
                    service.executePost(request, emitter, OpenBetsModel::class.java)
                }
                service.job?.start()
            }
            else -> {}
        }
    }
}
