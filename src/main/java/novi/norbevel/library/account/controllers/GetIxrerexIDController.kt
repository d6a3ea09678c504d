/*
 * Fetches an IxrerexConfiguration through the shared BaseController plumbing and republishes it on
 * a subject. fetchData calls the base setup first, then wraps the request in an RxJava Single,
 * storing the emitter and the request on inherited fields. It then runs executeGet or executePost
 * on an IO coroutine, depending on the request method. A success goes to response and a failure
 * goes to handleException.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.IxrerexConfiguration
import novi.norbevel.library.account.request.IxrerexIdSettingsRequest

class GetIxrerexIDController: BaseController() {
    private val request = IxrerexIdSettingsRequest()
    /**
     * PublishSubject delivers only to observers that are already subscribed when a value arrives,
     * so callers must subscribe to response before calling fetchData.
     */
    var response = PublishSubject.create<IxrerexConfiguration>()


    override fun fetchData() {
        super.fetchData()
        disposable.add(
            Single.create<IxrerexConfiguration> {
                emitter = it
                noviRequest = request

                when (request.method) {
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(request, it, IxrerexConfiguration::class.java)
                        }
                        job?.start()
                    }

                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(request, it, IxrerexConfiguration::class.java)
                        }
                        job?.start()
                    }
                }
            }.subscribe { result, error ->
                if (error != null) {
                    // Errors never reach response; returning here skips the onNext below.
                    handleException(error)
                    return@subscribe
                }
                response.onNext(result)
            })
    }
}
