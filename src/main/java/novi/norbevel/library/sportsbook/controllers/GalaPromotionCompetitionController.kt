/*
 * Sends a promotion competition request built from a url and a username and runs it on an IO
 * coroutine. initRequest has to run before fetchData, because the request is lateinit and reading
 * it first throws UninitializedPropertyAccessException. The request method picks executeGet or
 * executePost, and both hand the PromotionGala result to the emitter stored on the base
 * controller.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.PromotionGala
import novi.norbevel.library.sportsbook.request.GalaPromotionCompetitionRequest

class GalaPromotionCompetitionController: BaseController() {

    private lateinit var request: GalaPromotionCompetitionRequest
    var response: PublishSubject<Void> = PublishSubject.create()

    override fun fetchData() {
        // Copied to a local so the Single's lambda uses the request as it was when fetchData
        // began.
        val request = this.request
        val single = Single.create<PromotionGala> { emitter ->
            this.emitter = emitter
            noviRequest = request
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, PromotionGala::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, PromotionGala::class.java)
                    }
                    job?.start()
                }
            }
        }
        // Subscribing starts the request, and the loaded value is not passed on from here.
        val disposable = single.subscribe()
        // Kept in the base controller's container so it is released together with the controller's
        // other subscriptions.
        this.disposable.add(disposable)
    }

    fun initRequest(url: String, username: String) {
        request = GalaPromotionCompetitionRequest(url, username)
    }
}
