/*
 * Fetches user limits with one request object created with the controller and reused on every
 * fetchData call, emitting each reply on response with no setup step needed.
 */
package novi.norbevel.library.account.controllers.limits

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.UserLimitsResponse
import novi.norbevel.library.account.request.limits.GetUserLimitsRequest

class GetUserLimitsController : BaseController() {

    private val request = GetUserLimitsRequest()
    var response: PublishSubject<UserLimitsResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // A non-null error is routed to handleException, and the subscription is kept in
        // disposable.
        doRequest<UserLimitsResponse>(request)
            .subscribe { model, e ->
                e?.let(this::handleException) ?: response.onNext(model)
            }.let(disposable::add)
    }
}
