/*
 * Fetches the user's account settings through the base controller's request call and emits each
 * successful result on a PublishSubject. Failures go to handleException and are not emitted.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.UserAccountModel
import novi.norbevel.library.account.request.UserSettingsRequest

class UserSettingsController : BaseController() {

    private val request = UserSettingsRequest()
    /**
     * Being a PublishSubject, it replays nothing, so only observers subscribed before the request
     * completes get the result.
     */
    var response: PublishSubject<UserAccountModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val disposable = doRequest<UserAccountModel>(request).subscribe({ userAccountResponse, e ->
            if (e != null) {
                handleException(e)
                return@subscribe
            }
            response.onNext(userAccountResponse)
        })
        this.disposable.add(disposable)
    }
}
