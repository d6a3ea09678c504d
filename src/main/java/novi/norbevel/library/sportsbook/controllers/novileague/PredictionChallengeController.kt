/*
 * Loads a PredictionEventChallenge the same way. fetchData wraps the base controller's GET or POST
 * call in a Single whose emitter, request and coroutine job are kept in shared base-class fields,
 * so each call overwrites the previous ones.
 */
package novi.norbevel.library.sportsbook.controllers.novileague

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.novileague.PredictionEventChallenge
import novi.norbevel.library.sportsbook.request.novileague.PredictionChallengeRequest

class PredictionChallengeController: BaseController() {

    private var request = PredictionChallengeRequest()
    /**
     * Subscribers receive only challenges emitted after they subscribe; earlier results are not
     * replayed.
     */
    var response = PublishSubject.create<PredictionEventChallenge>()

    override fun fetchData() {
        val noviRequest: NoviRequest = request
        disposable.add(
            Single.create<PredictionEventChallenge> {
                // This is stored before the job launches so the base class holds this emitter for
                // the call; a later fetchData replaces it.
                emitter = it
                this.noviRequest = noviRequest
                when (noviRequest.method){
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(noviRequest, it, PredictionEventChallenge::class.java)
                        }
                        job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(noviRequest, it, PredictionEventChallenge::class.java)
                        }
                        job?.start()
                    }
                }
            }.subscribe { data, throwable ->
                if (throwable != null) return@subscribe handleException(throwable)
                response.onNext(data)
            }
        )
    }
}
