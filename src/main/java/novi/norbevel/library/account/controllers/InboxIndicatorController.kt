/*
 * Each fetchData runs one inbox-indicator call. The request is executed in an IO coroutine through
 * BaseController's executeGet or executePost, the result arrives through a Single, and successful
 * answers are pushed to the response subject. The emitter, the request and the job are stored on
 * the base controller, and the subscription joins its disposables.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.InboxIndicatorModel
import novi.norbevel.library.account.request.InboxIndicatorRequest

/**
 * Fetches whether the user has inbox messages and publishes the answer on response.
 */
class InboxIndicatorController : BaseController() {

    /**
     * Stays unset until initRequest runs; fetchData before that throws.
     */
    private lateinit var request: InboxIndicatorRequest

    fun initRequest() {
        // This replaces any earlier request; a fetchData already under way keeps the request it
        // copied.
        request = InboxIndicatorRequest()
    }

    /**
     * A PublishSubject replays nothing, so a subscriber added after an answer has arrived misses
     * that answer.
     */
    var response: PublishSubject<InboxIndicatorModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // Copies the field into a local, so the lambda uses the request as it was when fetchData
        // ran.
        val request = this.request
        val single =
            Single.create<InboxIndicatorModel> { emitter ->
                super.emitter = emitter
                super.noviRequest = request
                when (request.method) {
                    NoviRequest.Method.GET -> {
                        // Each call gets its own scope on Dispatchers.IO, which keeps the network
                        // work off the caller's thread.
                        super.job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(request, emitter, InboxIndicatorModel::class.java)
                        }
                        super.job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        super.job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(request, emitter, InboxIndicatorModel::class.java)
                        }
                        super.job?.start()
                    }
                }
            }
        // Errors go to handleException, so response only sees answers.
        val disposable = single.subscribe { result: InboxIndicatorModel, t: Throwable? ->
            t?.let {
                handleException(t)
                // return@subscribe leaves only this lambda, so onNext is skipped for the failure.
                return@subscribe
            }
            // No observeOn is applied, so response emits on whatever thread completes the emitter;
            // subscribers that touch views must switch threads themselves.
            response.onNext(result)
        }
        // Keeps the subscription with the controller's other disposables.
        this.disposable.add(disposable)
    }
}
