/*
 * Fetches the total leaderboard through a fixed MultipleTopPlayersRequest and publishes each
 * TotalLeaderBoard on response. fetchData builds a Single that runs the GET or POST helper on an
 * IO coroutine. It sends the result to response and errors to handleException, then stores the
 * subscription in the inherited disposable holder.
 */
package novi.norbevel.library.sportsbook.controllers.novileague

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.novileague.TotalLeaderBoard
import novi.norbevel.library.sportsbook.request.novileague_euro.MultipleTopPlayersRequest

class MultipleTotalTopPlayersController: BaseController() {

    /**
     * Created once with default arguments, so fetchData needs no setup call and sends the same
     * request each time.
     */
    private var request: MultipleTopPlayersRequest = MultipleTopPlayersRequest()
    /**
     * BehaviorSubject replays the latest board to observers that subscribe after it arrived.
     */
    var response: BehaviorSubject<TotalLeaderBoard> = BehaviorSubject.create()


    override fun fetchData() {
        //create observable
        val single: Single<TotalLeaderBoard> =
            Single.create { emitter ->
                this.emitter = emitter
                noviRequest = request
                when (request.method) {
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(request, emitter, TotalLeaderBoard::class.java)
                        }
                        job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch{
                            executePost(request, emitter, TotalLeaderBoard::class.java)
                        }
                        job?.start()
                    }
                }
            }

        //subscribe on observable
        val disposable: Disposable = single.subscribe({ board-> response.onNext(board) }, { handleException(it) })

        //add disposable to stack for dispose
        disposable.let { this.disposable }
            .add(disposable)
    }

}
