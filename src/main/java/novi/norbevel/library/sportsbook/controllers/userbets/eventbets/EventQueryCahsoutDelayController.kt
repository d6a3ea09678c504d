/*
 * Queries the cashout delay, either at once through the inherited fetchData or after a delay in
 * seconds. Unlike the acknowledge controller, the request takes no arguments and is built once, at
 * construction.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.eventbets

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.controllers.userbets.EventBetsUpdateConformer
import novi.norbevel.library.sportsbook.controllers.userbets.UserBetsBaseController
import novi.norbevel.library.sportsbook.request.userBets.EventQueryCahsoutDelayRequest

class EventQueryCahsoutDelayController : UserBetsBaseController(EventBetsUpdateConformer) {
    private val request = EventQueryCahsoutDelayRequest()
    private var delayDisposable: Disposable? = null
    fun fetchDataWithDelay(delay: Long) {
        // A new call replaces any pending timer, so only the latest delay triggers a fetch.
        delayDisposable?.dispose()
        delayDisposable = Observable.timer(delay, TimeUnit.SECONDS)
            .subscribe({
                fetchData()
            })
    }

    override fun getRequest(): NoviRequest {
        return request
    }

    override fun destroy() {
        super.destroy()
        delayDisposable?.dispose()
    }
}
