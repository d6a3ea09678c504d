/*
 * Fetches casino history for a search query and publishes it on response. initRequest builds the
 * request from the query. fetchData then runs that request through the controller's Service as a
 * Single typed to CasinoHistoryResponse, so the service deserializes the body rather than this
 * class. A failure goes to handleException and emits nothing on response.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.CasinoHistoryResponse
import novi.norbevel.library.account.models.CasinoHistorySearchQuery
import novi.norbevel.library.account.request.CasinoHistoryRequest

class CasinoHistoryController: BaseController() {
    private lateinit var query: CasinoHistorySearchQuery
    private lateinit var request: CasinoHistoryRequest
    var response = PublishSubject.create<CasinoHistoryResponse>()

    override fun fetchData() {
        super.fetchData()
        val service: Service = this
        // Reading the lateinit request throws if initRequest has not run.
        val noviRequest: NoviRequest = request

        val observable = Single.create<CasinoHistoryResponse> {
            service.emitter = it
            service.noviRequest = noviRequest

            // Only GET and POST start a job, and any other method leaves the Single without a
            // result, so response never emits.
            when(noviRequest.method) {
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch { service.executeGet(noviRequest, it, CasinoHistoryResponse::class.java) }
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch { service.executePost(noviRequest, it, CasinoHistoryResponse::class.java) }
                    service.job?.start()
                }
                else -> {}
            }
        }

        observable.subscribe {
            result, error ->
            if (error != null) { this.handleException(error); return@subscribe }
            // response is a PublishSubject, so subscribers attached after this emission do not see
            // this result.
            response.onNext(result)
        }.also { disposable.add(it) }

    }

    fun initRequest(query: CasinoHistorySearchQuery) {
        this.request = CasinoHistoryRequest(query)
        this.query = query
    }
}
