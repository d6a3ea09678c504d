/*
 * Fetches the user's contact settings and republishes each result on a subject. fetchData wraps
 * the request in an RxJava Single whose creation block hands the emitter and request to
 * BaseController. It then launches executeGet or executePost on an IO coroutine, depending on the
 * request method. The subscription sends a failure to handleException and a success to response,
 * and its disposable joins the inherited container.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.UserContactSettingsModel
import novi.norbevel.library.account.request.ContactSettingsRequest

class ContactSettingsController : BaseController() {

    private val request = ContactSettingsRequest()

    /**
     * A PublishSubject delivers only to observers already subscribed when onNext runs, so
     * collectors must subscribe before the fetch completes.
     */
    var response: PublishSubject<UserContactSettingsModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val single =
            Single.create<UserContactSettingsModel> { emitter ->
                super.emitter = emitter
                super.noviRequest = request

                when (request.method) {
                    NoviRequest.Method.GET -> {
                        super.job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(request, emitter, UserContactSettingsModel::class.java)
                        }

                        super.job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        super.job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(request, emitter, UserContactSettingsModel::class.java)
                        }

                        super.job?.start()
                    }
                }
            }
        // Subscribing runs the create block at once on the calling thread, while the request
        // itself proceeds inside the IO job.
        val disposable = single.subscribe { results: UserContactSettingsModel, t: Throwable? ->
            t?.let {
                handleException(t)
                return@subscribe
            }
            response.onNext(results)
        }
        this.disposable.add(disposable)
    }
}
