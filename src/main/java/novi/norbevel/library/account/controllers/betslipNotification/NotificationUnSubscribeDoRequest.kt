/*
 * Adapts the service's coroutine-based GET and POST calls to an RxJava Single for unsubscribe
 * requests. Each subscription stores the emitter and request on the shared service, overwriting
 * any earlier ones. It then launches the call in a new IO scope and keeps the job on the service.
 */
package novi.norbevel.library.account.controllers.betslipNotification

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.NotificationSubscribeResponse

/**
 * Runs the request on the IO dispatcher as a GET or POST, depending on the request's method.
 */
internal class NotificationUnSubscribeDoRequest(
    private val service: Service,
    private val request: NoviRequest
) : SingleOnSubscribe<NotificationSubscribeResponse> {

    override fun subscribe(emitter: SingleEmitter<NotificationSubscribeResponse>) {
        service.emitter = emitter
        service.noviRequest = request

        // For any method other than GET or POST, nothing is launched and the emitter is never
        // signalled, so the Single never completes.
        when (request.method) {
            NoviRequest.Method.GET -> {
                service.job = (CoroutineScope(Dispatchers.IO).launch {
                    // The emitter passed here is the same one stored on the service above.
                    service.executeGet(
                        request,
                        emitter,
                        NotificationSubscribeResponse::class.java
                    )
                })
                service.job?.start()
            }
            NoviRequest.Method.POST -> {
                service.job = (CoroutineScope(Dispatchers.IO).launch {
                    service.executePost(
                        request,
                        emitter,
                        NotificationSubscribeResponse::class.java
                    )
                })
                service.job?.start()

            }
            else -> {}
        }
    }
}
