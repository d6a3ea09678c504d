/*
 * Runs the inherited user-bets fetch with QueryCahsoutDelayRequest, either at once or after a
 * delay given in seconds. Only the latest pending delay survives, and destroy cancels it.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.request.userBets.QueryCahsoutDelayRequest

class QueryCahsoutDelayController :
        UserBetsBaseController(UserBetsUpdateConformer) {

    private var delayDisposable: Disposable? = null
    override fun getRequest(): NoviRequest = request

    private val request = QueryCahsoutDelayRequest()

    fun fetchDataWithDelay(delay: Long) {
        // Cancelling the earlier timer means two quick calls yield one fetch, after the second
        // delay.
        delayDisposable?.dispose()
        delayDisposable = Observable.timer(delay, TimeUnit.SECONDS)
                .subscribe {
                    fetchData()
                }
    }

    override fun destroy() {
        super.destroy()
        delayDisposable?.dispose()
    }

}
