/*
 * Starts the network call behind a Single of UserResetPasswordModel once something subscribes. It
 * stores the emitter and request on the shared Service before launching, then picks executeGet or
 * executePost by the request's method and leaves the Service to deliver the result through the
 * emitter.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.UserResetPasswordModel

class ResetPasswordControllerDoRequest(
    private val service: Service,
    private val request: NoviRequest
) : SingleOnSubscribe<UserResetPasswordModel> {
    override fun subscribe(emitter: SingleEmitter<UserResetPasswordModel>) {
        service.emitter = emitter
        service.noviRequest = request
        when (request.method) {
            NoviRequest.Method.GET -> {
                // The call runs in a coroutine on the IO dispatcher, and its Job is stored on the
                // Service.
                service.job = CoroutineScope(Dispatchers.IO).launch {
                    service.executeGet(request, emitter, UserResetPasswordModel::class.java)
                }
                service.job?.start()
            }
            NoviRequest.Method.POST -> {
                service.job = CoroutineScope(Dispatchers.IO).launch {
                    service.executePost(request, emitter, UserResetPasswordModel::class.java)
                }
                service.job?.start()
            }
            else -> return
        }
    }
}
