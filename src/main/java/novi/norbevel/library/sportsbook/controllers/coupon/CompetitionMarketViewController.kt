/*
 * Fetches a competition's market view in two steps: fetchTimeStamp resolves a content timestamp,
 * then fetchDataWithTimeStamp builds a CompetitionRequest and pushes the result to response.
 * initRequest should be called before fetchData, otherwise the competition id falls back to 0.
 * Each fetch emits exactly one model, either the loaded one or an empty one on error.
 */
package novi.norbevel.library.sportsbook.controllers.coupon

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.request.CompetitionRequest
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes

class CompetitionMarketViewController: BaseController() {

    private var request : CompetitionRequest? = null
    private var signalRSubScribe : SocketSubscriber? = null

    var response : PublishSubject<CompetitionMarketViewModel> = PublishSubject.create()

    private var competition : Int? = null

    // Resolves the content timestamp first, then requests the market view with it
    override fun fetchData() {
        super.fetchData()
        // Without a stored competition, the timestamp is looked up for the key "0".
        fetchTimeStamp((competition ?: 0).toString(), ContentUpdateTypes.marketviewCompetition) {
            fetchDataWithTimeStamp(it)
        }
    }

    override fun stopSignalRObservation() {
        super.stopSignalRObservation()
        signalRSubScribe?.let {
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it)
        }
    }

    fun initRequest (competition: Int){
        this.competition = competition
    }

    private fun fetchDataWithTimeStamp(timestamp: String?) {
        super.fetchData()
        // Missing ids become 0, so a request is still sent even without configuration or
        // initRequest.
        val competitionRequest = CompetitionRequest(getContentGroupId() ?: 0, competition ?: 0, timeStamp = timestamp)
        request = competitionRequest
        val single = doRequest<CompetitionMarketViewModel>(competitionRequest)
        val noviDisposable = single.subscribe { it, e ->
            when{
                e != null ->{
                    // Subscribers get an empty model first so they still receive a value, then the
                    // error goes to handleException.
                    response.onNext(CompetitionMarketViewModel())
                    handleException(e)
                }
                else -> {
                    response.onNext(it)
                }
            }

        }
        disposable.add(noviDisposable)
    }

    private fun getContentGroupId(): Int? {
        // Any null link in the configuration chain yields null.
        return SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId
    }
}
