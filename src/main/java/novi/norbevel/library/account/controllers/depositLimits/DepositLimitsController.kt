/*
 * Fetches the user's deposit limits through DepositLimitsDoRequest and pushes each result to
 * response. The request is built once at construction and reused by every fetchData call.
 */
package novi.norbevel.library.account.controllers.depositLimits

import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.UserDepositLimitModel
import novi.norbevel.library.account.request.DepositLimitsRequest

class DepositLimitsController : BaseController() {

    var response: PublishSubject<UserDepositLimitModel> = PublishSubject.create()

    private var request = DepositLimitsRequest()

    override fun fetchData() {
        super.fetchData()
        val singleOnSubscribe = DepositLimitsDoRequest(this, request)
        val disposable = Single.create(singleOnSubscribe)
            .subscribe(BiConsumer { t: UserDepositLimitModel, e -> onFetchDataResult(t, e) })
        this.disposable.add(disposable)
    }

    /**
     * Unlike the unsubscribe controller, an error here only goes to handleException. response is
     * not terminated, so its observers keep receiving later results.
     */
    private fun onFetchDataResult(t: UserDepositLimitModel, e: Throwable?) {
        if (e != null) {
            handleException(e)
            return
        }
        response.onNext(t)
    }
}
