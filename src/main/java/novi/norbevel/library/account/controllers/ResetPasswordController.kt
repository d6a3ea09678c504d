/*
 * Sends a password change and publishes the server's answer. initRequest must run before
 * fetchData, or reading the lateinit request throws. fetchData has
 * ResetPasswordControllerDoRequest run the call with this controller as the Service, then passes a
 * success to response and an error to handleException.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.UserResetPasswordModel
import novi.norbevel.library.account.request.ResetPasswordRequest

class ResetPasswordController : BaseController() {

    private lateinit var request: ResetPasswordRequest
    /**
     * Only observers subscribed before the result arrives receive it, so subscribe before calling
     * fetchData.
     */
    var response: PublishSubject<UserResetPasswordModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val single: Single<UserResetPasswordModel> =
            Single.create(ResetPasswordControllerDoRequest(this, request))
        val disposable = single.subscribe { data, error ->
            if (error != null) {
                handleException(error)
                return@subscribe
            }
            response.onNext(data)
        }
        disposable.let { this.disposable.add(it) }
    }

    fun initRequest(oldPassword: String, newPassword: String, repeatPassword: String) {
        request = ResetPasswordRequest(oldPassword, newPassword, repeatPassword)
    }
}
