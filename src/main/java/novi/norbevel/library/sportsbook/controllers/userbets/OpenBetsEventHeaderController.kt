/*
 * Fetches a NumberOfMarkets value for one bet context and pushes it to subscribers of response,
 * routing failures to handleException instead. Callers must run initRequest before fetchData,
 * because the request is built only there.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.NumberOfMarkets
import novi.norbevel.library.sportsbook.request.userBets.OpenBetsEventHeaderRequest

class OpenBetsEventHeaderController : BaseController() {

    private lateinit var request: OpenBetsEventHeaderRequest
    var response: PublishSubject<NumberOfMarkets> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        val disposable = doRequest<NumberOfMarkets>(request).subscribe { result, error ->
            if (error != null) {
                handleException(error)
            } else {
                response.onNext(result)
            }
        }

        this.disposable.add(disposable)

    }

    /**
     * Replaces any earlier request, so the next fetchData targets this betContextId.
     */
    fun initRequest(betContextId: Int) {
        request = OpenBetsEventHeaderRequest(betContextId)
    }

}
