/*
 * Fetches SecondaryInfo and republishes each successful result on response. fetchData wraps the
 * request in a Single that, on subscribe, stores the emitter and request on the base controller,
 * then runs executePost or executeGet on an IO coroutine, chosen by the request's method. The
 * Single is subscribed at once, so each fetchData call sends one request, and the subscription is
 * held in disposable.
 */
package novi.norbevel.library.sportsbook.controllers.novileague

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.novileague.SecondaryInfo
import novi.norbevel.library.sportsbook.request.novileague.SecondaryInfoRequest

@Suppress("RedundantNullableReturnType")
class SecondaryInfoController: BaseController() {

    /**
     * Built once with the controller and reused by every fetchData call, so no setup is needed
     * before fetching.
     */
    private val request = SecondaryInfoRequest()
    var response: PublishSubject<SecondaryInfo?> = PublishSubject.create()

    override fun fetchData() {
        val thisRequest = request
        val singleObservable = Single.create<SecondaryInfo?> { emitter ->
            this.emitter= emitter
            this.noviRequest = thisRequest
            when(thisRequest.method) {
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        // Work is deferred until subscription: Single.create runs this block only
                        // when subscribed, so the request fires once per subscribe below.
                        executePost(thisRequest, emitter, SecondaryInfo::class.java)
                    }
                    this.job?.start()
                }
                NoviRequest.Method.GET -> {
                    // Mirrors the POST branch through executeGet; both pass the emitter along,
                    // which is how the result reaches the subscriber below.
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(thisRequest, emitter, SecondaryInfo::class.java)
                    }
                    this.job?.start()
                }
            }
        }

        // A failed request goes to handleException, which puts it on streamErrors; response never
        // sees it.
        this.disposable.add(singleObservable.subscribe({ secondaryInfo: SecondaryInfo? ->
            response.onNext(secondaryInfo)
        }, { handleException(it) }))
    }
}
