/*
 * Acknowledges a cashout on an open bet, either right away or after a delay in seconds. Only one
 * delayed fetch is pending at a time, and destroy cancels it.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.request.userBets.AcknowledgeCashoutBetRequest

class AcknowledgeCashoutBetController: UserBetsBaseController(UserBetsUpdateConformer) {

    private var delayDisposable: Disposable? = null
    private lateinit var request: AcknowledgeCashoutBetRequest

    override fun getRequest(): NoviRequest = request

    fun initRequest(openBetsId: Int) {
        request = AcknowledgeCashoutBetRequest(openBetsId)
    }

    fun fetchDataWithDelay(delay: Long) {
        // Drops any earlier timer, so calling with 5 and then 2 fires a single fetch 2 seconds
        // after the second call.
        delayDisposable?.dispose()
        delayDisposable = Observable.timer(delay, TimeUnit.SECONDS).subscribe {
            fetchData()
        }
    }

    override fun destroy() {
        super.destroy()
        // Stops a pending timer so fetchData cannot run after destroy.
        delayDisposable?.dispose()
    }
}
