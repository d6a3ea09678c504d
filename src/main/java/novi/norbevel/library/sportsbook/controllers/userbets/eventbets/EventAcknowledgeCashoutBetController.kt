/*
 * Sends an acknowledge-cashout request for one open bet, either at once through the inherited
 * fetchData or after a delay in seconds.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.eventbets

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.controllers.userbets.EventBetsUpdateConformer
import novi.norbevel.library.sportsbook.controllers.userbets.UserBetsBaseController
import novi.norbevel.library.sportsbook.request.userBets.EventAcknowledgeCashoutBetRequest

class EventAcknowledgeCashoutBetController :
    UserBetsBaseController(EventBetsUpdateConformer) {
    /**
     * Only initRequest sets this, so getRequest throws UninitializedPropertyAccessException if it
     * runs first.
     */
    private lateinit var request: EventAcknowledgeCashoutBetRequest
    private var delayDisposable: Disposable? = null
    fun initRequest(
        openBetsId: Int
    ) {
        request = EventAcknowledgeCashoutBetRequest(
            openBetsId = openBetsId
        )
    }

    fun fetchDataWithDelay(delay: Long) {
        // Cancels any pending timer. If this is called with 5 and then with 2, the request is sent
        // once, after 2 seconds.
        delayDisposable?.dispose()
        delayDisposable = Observable.timer(delay, TimeUnit.SECONDS)
            .subscribe({
                fetchData()
            })
    }

    override fun getRequest(): NoviRequest {
        return request
    }

    /**
     * Also cancels a pending delayed fetch so that it cannot fire after teardown.
     */
    override fun destroy() {
        super.destroy()
        delayDisposable?.dispose()
    }
}
