/*
 * Fetches one page of complaint search results over the network and pushes each result to
 * subscribers of response. Call initRequest before fetchData. fetchData takes the stored request,
 * keeps it and the Single's emitter on the inherited Service state, and runs the call on an IO
 * coroutine. Failures go to handleException, not to the subject.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.sportsbook.internal.models.SearchComplaintsResults
import novi.norbevel.library.sportsbook.request.SearchZendeskTicketRequest

class SearchZendeskTicketComplainController: BaseController() {

    /**
     * Only initRequest sets this field. Because it is lateinit, reading it in fetchData before
     * then throws.
     */
    private lateinit var request: SearchZendeskTicketRequest

    /**
     * A subscriber to this PublishSubject gets only the results emitted after it subscribes.
     */
    var response = PublishSubject.create<SearchComplaintsResults>()

    override fun fetchData() {
        super.fetchData()
        val service: Service = this
        val noviRequest = request

        val single = Single.create<SearchComplaintsResults> { emitter ->
            service.emitter = emitter
            service.noviRequest = noviRequest

            // A method other than GET or POST starts no job, so the Single never completes and
            // nothing reaches response.
            when (noviRequest.method) {
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(noviRequest, emitter,  SearchComplaintsResults::class.java)
                    }
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(noviRequest, emitter, SearchComplaintsResults::class.java)
                    }
                    service.job?.start()

                }
                else -> {}
            }
        }
        val disposable = single.subscribe { t, e ->
            e?.let {
                handleException(e)
                return@subscribe
            }

            response.onNext(t)

        }
        this.disposable.add(disposable)
    }

    fun initRequest(page: Int, pageSize: Int) {
        this.request = SearchZendeskTicketRequest(page, pageSize)

    }
}
