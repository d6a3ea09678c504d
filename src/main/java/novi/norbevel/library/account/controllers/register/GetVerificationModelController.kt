/*
 * Fetches verification model data by wrapping one request in an RxJava Single whose body launches
 * an IO coroutine, then passes a successful result to the public response subject. initRequest
 * must run before fetchData, because fetchData reads the lateinit request and would throw if it
 * were unset. Failures go only to handleException, so response subscribers see nothing when the
 * request fails.
 */
package novi.norbevel.library.account.controllers.register

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.VerificationModelData
import novi.norbevel.library.account.request.register.GetVerificationModelRequest

class GetVerificationModelController : BaseController() {

    private lateinit var request: GetVerificationModelRequest
    /**
     * Being a PublishSubject, it keeps no past values, so observers must subscribe before
     * fetchData's result arrives or they miss it.
     */
    var response: PublishSubject<VerificationModelData> = PublishSubject.create<VerificationModelData>()

    override fun fetchData() {
        super.fetchData()
        val r: NoviRequest = request
        // Single.create runs this block on each subscription, so the coroutine is launched by the
        // subscribe call below, not when the Single is built.
        val observable = Single.create<VerificationModelData> { emitter ->
            this.emitter = emitter
            noviRequest = r
            // The request runs on the IO dispatcher and reports through the emitter
            when (r.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(r, emitter, VerificationModelData::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(r, emitter, VerificationModelData::class.java)
                    }
                    job?.start()
                }
                else -> {
                }
            }
        }

        disposable.add(observable.subscribe { data, e ->
            if (e != null) {
                handleException(e)
                return@subscribe
            }
            response.onNext(data)
        })
    }

    fun initRequest() {
        request = GetVerificationModelRequest()
    }

}
