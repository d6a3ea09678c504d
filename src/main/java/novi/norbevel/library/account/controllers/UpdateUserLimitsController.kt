/*
 * Fetches user limits with a fresh UpdateLimitSessionRequest on each fetchData call and publishes
 * the GenericApiResponse through response. The Single built there hands its emitter and request to
 * the base controller and runs the call on an IO coroutine. Errors go to handleException instead
 * of response.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.request.UpdateLimitSessionRequest
import novi.norbevel.library.account.models.GenericApiResponse

class UpdateUserLimitsController : BaseController() {
    var response: PublishSubject<GenericApiResponse> = PublishSubject.create()
    override fun fetchData() {
        super.fetchData()
        // Built anew on each call, so no setup step is needed before fetchData.
        val request = UpdateLimitSessionRequest()
        val getSingle = Single.create<GenericApiResponse> { emitter ->
            this.emitter = emitter
            noviRequest = request
            // Only GET and POST launch a job; any other method leaves the Single pending forever.
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, GenericApiResponse::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, GenericApiResponse::class.java)
                    }
                    job?.start()
                }
                else -> {}
            }
        }

        val disposable = getSingle.subscribe { data, e ->
            if (e != null) {
                handleException(e)
                return@subscribe
            }
            // Runs only on success; observers that subscribe to response after this point miss the
            // value.
            response.onNext(data)
        }

        super.disposable.add(disposable)
    }
}
