/*
 * Adapts a coroutine request to an Rx Single. On subscribe it stores the emitter and request on
 * the shared Service, replacing values from any earlier subscription. It then launches executeGet
 * or executePost on the IO dispatcher, chosen by the request method, and the service completes the
 * Single through that emitter.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel

class BetslipAcknowledgeReceiptControllerFetchDataDoRequest<T>(private val service: Service, private val request: NoviRequest) : SingleOnSubscribe<T>{
override fun subscribe(emitter: SingleEmitter<T>) {
service.emitter = emitter
service.noviRequest = request
// Only GET and POST start a job; for any other method the Single never emits.
when (request.method) {
NoviRequest.Method.GET -> {
service.job = CoroutineScope(Dispatchers.IO).launch {
// The unchecked cast means T must be BetSlipModel or a supertype of it.
service.executeGet(request, emitter, BetSlipModel::class.java as Class<T>)
}
service.job?.start()
}
NoviRequest.Method.POST -> {
service.job = CoroutineScope(Dispatchers.IO).launch {
service.executePost(request, emitter, BetSlipModel::class.java as Class<T>)
}
service.job?.start()
}
else -> {
}
}
}}
