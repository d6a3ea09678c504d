/*
 * Fetches event info for one bet context id and pushes each result array to `response`, keeping
 * the subscription in the inherited `disposable` set; `initRequest` must run before `fetchData`.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.request.EventInfoRequest

class TooltipController: BaseController() {
    private lateinit var request: EventInfoRequest
    var response: PublishSubject<Array<String>> = PublishSubject.create()

    override fun fetchData() {
        val disposable = doRequest<Array<String>>(request).subscribe { data ->
            response.onNext(data)
        }

        disposable.also {
            this.disposable.add(it)
        }
    }

    /**
     * Without this call, `fetchData` reads the lateinit `request` and throws
     * `UninitializedPropertyAccessException`.
     */
    fun initRequest(betContextId: Int) {
        request = EventInfoRequest(betContextId = betContextId)
    }

}
