/*
 * Runs a bet history search for the query set by initRequest and emits each BetHistoryResults on
 * response. Failures never reach response; they go to the shared streamErrors stream as error
 * notifications. initRequest must come first, or reading the lateinit request in fetchData throws.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import io.reactivex.Notification
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistoryResults
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistorySearchQuery
import novi.norbevel.library.sportsbook.request.userBets.SearchBetHistoryRequest
import novi.norbevel.library.streamErrors

class SearchBetHistoryController : BaseController() {

    var response: PublishSubject<BetHistoryResults> = PublishSubject.create()
    private lateinit var request: SearchBetHistoryRequest


    /**
     * Each call replaces the query used by later fetches.
     */
    fun initRequest(query: BetHistorySearchQuery) {
        request = SearchBetHistoryRequest(query)
    }

    override fun fetchData() {
        val disposable = doRequest<BetHistoryResults>(request).subscribe({ results ->
            response.onNext(results)
        }, { error ->
            streamErrors.onNext(Notification.createOnError(Exception(error)))
        })
        this.disposable.add(disposable)
    }
}
