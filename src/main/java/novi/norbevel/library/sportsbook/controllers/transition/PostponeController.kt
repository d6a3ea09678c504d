/*
 * Fetches a postpone transition. initRequest builds a PostponeRequest, and fetchData runs it as a
 * GET or POST on an IO coroutine inside an RxJava Single, then passes the TransitionResponse to
 * the response subject. Errors go to handleException instead.
 */
package novi.norbevel.library.sportsbook.controllers.transition

import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.request.transition.PostponeRequest
import novi.norbevel.library.sportsbook.response.TransitionResponse

class PostponeController: BaseController() {

    private lateinit var request: PostponeRequest
    /**
     * A PublishSubject only reaches observers already subscribed, so listeners must subscribe
     * before fetchData or they miss the result.
     */
    var response = PublishSubject.create<TransitionResponse>()


    override fun fetchData() {
        super.fetchData()

        // Reading the lateinit request throws if initRequest has not run first.
        val r: NoviRequest = request
        val observable = Single.create(SingleOnSubscribe<TransitionResponse> {
            // The emitter and request are stored on the base controller before the coroutine
            // starts.
            emitter = it
            noviRequest = r

            when (r.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(r, it, TransitionResponse::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(r, it, TransitionResponse::class.java)
                    }
                    job?.start()
                }
            }

        })

        // Subscribing at once runs the create block. An error is handled and returned early, so
        // response never sees it.
        val disposable: Disposable = observable.subscribe { list, throwable ->
            throwable?.let {
                handleException(it); return@subscribe
            }
            response.onNext(list)
        }

        this.disposable.add(disposable)
    }

    fun initRequest() {
        request = PostponeRequest()
    }
}
