/*
 * Runs a paged search for complaint results and republishes the outcome through response.
 * initRequest must be called first to set the page and page size. fetchData then wraps the
 * inherited Service call in a Single, storing the emitter and request on the controller before it
 * launches an IO coroutine chosen by the request's method. The resulting subscription feeds
 * response and is added to the inherited disposable holder.
 */
package novi.norbevel.library.account.controllers.userAccount

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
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

    private lateinit var request: SearchZendeskTicketRequest
    var response: PublishSubject<SearchComplaintsResults> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        val service: Service = this
        // The create block runs only when it is subscribed to below, so request is read at that
        // moment rather than when the Single is built.
        val single: Single<SearchComplaintsResults> =
            Single.create { emitter: SingleEmitter<SearchComplaintsResults> ->
                service.emitter = emitter
                service.noviRequest = request
                // For methods other than GET and POST, nothing in this block signals the emitter.
                when(request.method) {
                    NoviRequest.Method.GET -> {
                        service.job = CoroutineScope(Dispatchers.IO).launch {
                            service.executeGet(
                                request,
                                emitter,
                                SearchComplaintsResults::class.java
                            )
                        }
                        service.job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        service.job = CoroutineScope(Dispatchers.IO).launch {
                            service.executePost(
                                request,
                                emitter,
                                SearchComplaintsResults::class.java
                            )
                        }
                        service.job?.start()
                    }
                    else -> {}
                }
            }

        val disposable: Disposable = single.subscribe { results, e ->
            if (e != null) {
                // An empty results object is pushed before the error is handled, so response
                // observers get a value on failure too. PublishSubject delivers only to observers
                // that are already subscribed.
                response.onNext(SearchComplaintsResults())
                handleException(e)

            } else {
                response.onNext(results)
            }
        }

        disposable.let {
            this.disposable.add(it)
        }

    }

    fun initRequest(page: Int, pageSize: Int) {
        request = SearchZendeskTicketRequest(page, pageSize)
    }



}
