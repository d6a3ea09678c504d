/*
 * Fetches a session update and pushes the returned ServerUserModel to response. initRequest must
 * run before fetchData. fetchData wraps the request in a Single that hands its emitter and request
 * to the base controller, runs GET or POST on an IO coroutine, and sends failures to
 * handleException.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.UserDataChangedRequest
import novi.norbevel.library.account.request.UpdateSessionRequest

class UpdateSessionController : BaseController() {
    /**
     * Set only by initRequest; reading it in fetchData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: UpdateSessionRequest
    /**
     * A PublishSubject delivers only to observers subscribed before onNext, so subscribe before
     * calling fetchData.
     */
    var response: PublishSubject<ServerUserModel> = PublishSubject.create()
    override fun fetchData() {
        super.fetchData()
        // The local copy fixes the request for this fetch, so a later initRequest cannot change
        // what the pending Single sends.
        val request = request
        val getSingle = Single.create<ServerUserModel> { emitter ->
            this.emitter = emitter
            noviRequest = request
            // Any method other than GET or POST starts no job, so the Single never emits and
            // response stays silent.
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, ServerUserModel::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, ServerUserModel::class.java)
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
            response.onNext(data)
        }

        super.disposable.add(disposable)
    }

    fun initRequest(data: UserDataChangedRequest) {
        request = UpdateSessionRequest(data)
    }
}
