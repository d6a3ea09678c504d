package novi.norbevel.library.sportsbook.controllers.betslip

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel
import novi.norbevel.library.sportsbook.request.betslip.BetslipUpdateRequest

class BetslipUpdateController : BaseController() {

    private val request: BetslipUpdateRequest = BetslipUpdateRequest()
    // Guards against starting a second request while one is still running
    private var fetchInProgress = AtomicBoolean(false)

    /**
     * Each successful result is pushed here. Subscribers that attach later do not receive earlier
     * results.
     */
    var response: PublishSubject<BetSlipModel> = PublishSubject.create()

    override fun fetchData() {
        // While the flag is set, further calls return at once without issuing another request. The
        // flag is cleared when the request succeeds, before the result is emitted, or when it
        // fails, before the error is reported globally.
        if (fetchInProgress.get()) return
        fetchInProgress.set(true)
        val single = doRequest<BetSlipModel>(request)
        val noviDisposable = single.subscribe({ it ->
            fetchInProgress.set(false)
            response.onNext(it)
        }, {
            fetchInProgress.set(false)
            RxJavaPlugins.onError(it)
        })
        disposable.add(noviDisposable)
    }
}
