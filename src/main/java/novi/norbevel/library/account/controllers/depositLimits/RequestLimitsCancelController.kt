/*
 * Sends an AccountLimitCancelRequest built from the pair given to initRequest and emits the
 * returned UserAccountLimitsResponseModel on response; initRequest must run first, because request
 * is lateinit.
 */
package novi.norbevel.library.account.controllers.depositLimits

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.request.limits.AccountLimitCancelRequest
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

class RequestLimitsCancelController : BaseController() {

    private lateinit var request: AccountLimitCancelRequest
    var response: PublishSubject<UserAccountLimitsResponseModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        disposable.add(doRequest<UserAccountLimitsResponseModel>(request).subscribe { userAccountLimitsResponseModel, error ->
            error?.let {
                // The early return means response only ever carries successful results, and errors
                // go solely to handleException.
                handleException(it)
                return@subscribe
            }
            response.onNext(userAccountLimitsResponseModel)
        })
    }

    /**
     * The pair is handed whole to AccountLimitCancelRequest, and calling this again replaces the
     * request used by the next fetchData.
     */
    fun initRequest(data: Pair<Int, LimitTypes> ) {
        request = AccountLimitCancelRequest(data)
    }
}
