/*
 * Fetches the active questions with the controller's single request object and forwards each
 * decoded result to a PublishSubject. fetchData wraps the call in a Single whose body stores the
 * emitter and request on the base controller, then launches executeGet or executePost on an IO
 * coroutine. Subscribing at once runs that body.
 */
package novi.norbevel.library.sportsbook.controllers.novileague

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest.Method
import novi.norbevel.library.sportsbook.internal.models.novileague.MultipleQuestionModel
import novi.norbevel.library.sportsbook.request.novileague_euro.MultipleActiveQuestionRequest

class MultipleQuestionController: BaseController(){
    private var request = MultipleActiveQuestionRequest()
    /**
     * A PublishSubject does not replay, so an observer must subscribe before the result arrives or
     * it misses it.
     */
    var response : PublishSubject<MultipleQuestionModel> = PublishSubject.create()
    override fun fetchData() {
        // If the request method is neither GET nor POST, nothing is launched and this Single never
        // emits.
        var single = Single.create<MultipleQuestionModel> { emitter ->
            this.emitter = emitter
            noviRequest = request
            // Runs the request on the IO dispatcher according to its HTTP method
            when (request.method) {
                Method.GET -> {
                    this.job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, MultipleQuestionModel::class.java)
                    }
                    this.job?.start()
                }
                Method.POST-> {
                    this.job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, MultipleQuestionModel::class.java)
                    }
                    this.job?.start()
                }
                else -> {}
            }
        }
        // Failures go to handleException, which puts them on streamErrors; response gets only
        // results.
        val subscription = single.subscribe({ item ->
            response.onNext(item)
        }, { handleException(it) })

        // The subscription is added to disposable, which gains one entry per fetchData call.
        disposable.add(subscription)
    }
}
