/*
 * Starts the security question request as a Single of raw JsonElement, so parsing is left to the
 * subscriber. On subscription it records the emitter and request on the Service, then launches
 * executeGet or executePost on the IO dispatcher according to the method, storing the Job on the
 * Service.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.JsonElement
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service

class SecurityQuestionControllerDoRequest(
    private val service: Service,
    private val request: NoviRequest
) : SingleOnSubscribe<JsonElement> {
    override fun subscribe(emitter: SingleEmitter<JsonElement>) {
        service.emitter = emitter
        service.noviRequest = request
        // Methods other than GET and POST launch no job.
        when (request.method) {
            NoviRequest.Method.GET -> {
                service.job = CoroutineScope(Dispatchers.IO).launch {
                    service.executeGet(request, emitter, JsonElement::class.java)
                }
                service.job?.start()
            }
            NoviRequest.Method.POST -> {
                service.job = CoroutineScope(Dispatchers.IO).launch {
                    service.executePost(request, emitter, JsonElement::class.java)
                }
                service.job?.start()
            }
            else -> return
        }
    }
}
