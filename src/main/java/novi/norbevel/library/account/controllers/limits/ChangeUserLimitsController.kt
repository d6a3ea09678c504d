/*
 * Sends a user-limits change built from a caller-supplied model and emits the reply on response.
 * initRequest must run before fetchData, because fetchData reads the lateinit request and would
 * otherwise throw UninitializedPropertyAccessException.
 */
package novi.norbevel.library.account.controllers.limits

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.limits.ChangeUserLimitRequestModel
import novi.norbevel.library.account.models.limits.ChangeUserLimitsResponseModel
import novi.norbevel.library.account.request.limits.ChangeUserLimitsRequest

class ChangeUserLimitsController : BaseController() {

    private lateinit var request: ChangeUserLimitsRequest
    var response: PublishSubject<ChangeUserLimitsResponseModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // A non-null error is passed to handleException rather than emitted, and the subscription
        // is added to disposable.
        doRequest<ChangeUserLimitsResponseModel>(request)
            .subscribe { model, e ->
                e?.let(this::handleException) ?: response.onNext(model)
            }.let(disposable::add)
    }

    fun initRequest(changeUserLimitRequestMode: ChangeUserLimitRequestModel) {
        this@ChangeUserLimitsController.request = ChangeUserLimitsRequest(changeUserLimitRequestMode)
    }
}
