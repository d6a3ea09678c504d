/*
 * Runs a search request against a caller-chosen path and publishes the parsed results, sending
 * failures to handleException instead. initRequest must come before fetchData, or the lateinit
 * request throws.
 */
package novi.norbevel.library.test_exceptions

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.events.SearchResult

class TestErrorController: BaseController() {

    var response: PublishSubject<Array<SearchResult>> = PublishSubject.create()
    private lateinit var request: TestErrorRequest

    override fun fetchData() {
        super.fetchData()
        val disposable = doRequest<Array<SearchResult>>(this.request)
            .subscribe(fun(results: Array<SearchResult>, e: Throwable?) {
                e?.let {
                    handleException(it)
                    return
                }
                // A PublishSubject keeps nothing, so only observers already subscribed receive
                // these results.
                response.onNext(results)
            })
        this.disposable.add(disposable)
    }

    fun initRequest(path: String) {
        this.request = TestErrorRequest(path)
    }
}
