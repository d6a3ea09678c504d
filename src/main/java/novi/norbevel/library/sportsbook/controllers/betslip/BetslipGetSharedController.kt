/*
 * Fetches a shared betslip by id and forwards it to the response subject. initRequest must run
 * before fetchData. fetchData wraps the request in a Single, which stores its emitter and request
 * on the base controller. It then runs the base GET or POST helper on an IO coroutine and pushes
 * the parsed GetShareBetslip to response.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.share.GetShareBetslip
import novi.norbevel.library.sportsbook.request.betslip.GetSharedBetslipRequest

class BetslipGetSharedController : BaseController() {

    /**
     * A PublishSubject only delivers to observers already subscribed when the value arrives, so
     * callers should subscribe before calling fetchData.
     */
    var response: PublishSubject<GetShareBetslip> = PublishSubject.create()
    /**
     * Read inside fetchData; if initRequest was never called, this lateinit access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shareRequest: GetSharedBetslipRequest

    override fun fetchData() {
        val single = Single.create { emitter: SingleEmitter<GetShareBetslip> ->
            this.emitter = emitter
            noviRequest = shareRequest

            // The request's own method picks the base helper; each helper gets the emitter and the
            // GetShareBetslip class to parse into.
            when (shareRequest.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(shareRequest, emitter, GetShareBetslip::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(shareRequest, emitter, GetShareBetslip::class.java)
                    }
                    job?.start()
                }
            }
        }

        // Single.create is lazy, so this subscribe is what actually starts the request; only the
        // success value is forwarded.
        val disposable = single.subscribe { betslip ->
            response.onNext(betslip)
        }

        disposable.let { this.disposable.add(it) }
    }

    /**
     * Each call replaces the stored request, and the next fetchData reads whichever one was set
     * last.
     */
    fun initRequest(betslipId: Long) {
        this.shareRequest = GetSharedBetslipRequest(betslipId)
    }
}
