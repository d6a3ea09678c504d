/*
 * Base for data-loading controllers: subclasses override fetchData and startSignalRObservation,
 * and this class adds retry counting, error reporting and a timestamp lookup. Callers check
 * canRetryFetch before addRetryJob, which raises the counter and reruns fetchData on an IO
 * coroutine two seconds later. fetchTimeStamp runs its request through the controller's own
 * emitter, job and disposable. destroy disposes or cancels those together with the SignalR
 * subscription.
 */
package novi.norbevel.library

import com.github.kittinunf.fuel.core.FuelError
import io.reactivex.Notification
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import novi.norbevel.library.sportsbook.NoviException
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.TimeStampRequest
import novi.norbevel.library.sportsbook.response.TimeStampResponse

open class BaseController: Service() {

    internal var fetchDataTries = 0

    var signalRDisposable: Disposable? = null

    /**
     * With the counter starting at 0, canRetryFetch is true for counts 0 to 3, so at most four
     * retries pass that check.
     */
    internal val fetchTriesThreshold = 4

    open fun fetchData() {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // needed before new subscriptions can follow destroy.
        if (disposable.isDisposed) {
            disposable = CompositeDisposable()
        }
    }

    open fun destroy() {
        disposable.dispose()
        job?.cancel()
        signalRDisposable?.dispose()
    }

    open fun stopSignalRObservation() {
        signalRDisposable?.dispose()
    }

    open fun startSignalRObservation() {

    }

    /**
     * Errors are pushed as onNext notifications, so the error stream keeps running. Non-Fuel
     * errors are reported with the INTERNALSERVER code and their message.
     */
    protected fun handleException(error: Throwable) {
        when (error) {
            is FuelError -> {
                streamErrors.onNext(Notification.createOnNext(ServerException(error.response)))
            }
            else -> {
                streamErrors.onNext(Notification.createOnNext(NoviException(ExceptionsCode.INTERNALSERVER.code, error.message)))
            }
        }
    }

    fun canRetryFetch(): Boolean {
        return fetchDataTries < fetchTriesThreshold
    }

    fun addRetryJob() {
        // The counter rises before the delay, so canRetryFetch already counts this retry while it
        // waits; the returned Deferred is not kept.
        CoroutineScope(Dispatchers.IO).async {
            fetchDataTries++
            delay(2000)
            fetchData()
        }
    }

    fun fetchTimeStamp(
        contentKey: String?,
        contentType: ContentUpdateTypes, callBack: (timeStamp: String?) -> Unit
    ) {
        val request = TimeStampRequest(
            contentKey = contentKey,
            contentType = contentType
        )
        val single = Single.create<Array<TimeStampResponse>> { emitter ->
            this.emitter = emitter
            noviRequest = request
            // For any method other than GET or POST nothing runs, so the Single never emits and
            // callBack is not invoked.
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, Array<TimeStampResponse>::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, Array<TimeStampResponse>::class.java)
                    }
                    job?.start()
                }
                else -> {
                }
            }
        }
        // An error gives callBack null, and so does an empty array through firstOrNull. The
        // subscription joins the controller's composite, so destroy disposes it.
        val disposable =
            single.subscribe { response, error ->
                if (error != null) {
                    callBack(null)
                    return@subscribe
                }
                callBack(response.firstOrNull()?.timestamp)
            }
        this.disposable.add(disposable)
    }
}
