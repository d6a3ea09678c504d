/*
 * Sends a password change request built from the old, new and repeated password, and reports the
 * outcome to listeners of response. initRequest must run before fetchData, since request is
 * lateinit and reading it earlier throws. fetchData wraps the network call in a Single, which
 * subscribing starts, and republishes its result as a pair.
 */
package novi.norbevel.library.account.controllers.resetPassword

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.UserResetPasswordModel
import novi.norbevel.library.account.request.ResetPasswordRequest

class ResetPasswordPopPupController : BaseController() {
    private lateinit var request: ResetPasswordRequest
    /**
     * Each fetch pushes one pair: the parsed model with a null error on success, or null with the
     * error on failure. Being a PublishSubject, it replays nothing, so listeners must subscribe
     * before fetchData runs.
     */
    var response: PublishSubject<Pair<UserResetPasswordModel?, Throwable?>> = PublishSubject.create()

    public override fun fetchData() {
        super.fetchData()

        val service: Service = this
        val _request: NoviRequest = request

        lateinit var single:Single<UserResetPasswordModel>;

        single = Single.create { emitter ->

            service.emitter = emitter
            service.noviRequest = _request

            // Only GET and POST start a call; any other method leaves the emitter untouched, so
            // the Single never completes and response gets nothing.
            when (_request.method) {
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(_request, emitter, UserResetPasswordModel::class.java)
                    }
                    service.job?.start();
                }

                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(_request, emitter, UserResetPasswordModel::class.java)
                    }
                    service.job?.start();
                }
                else -> {
                }
            }
        }

        val disposable : Disposable = single.subscribe { model: UserResetPasswordModel?, e: Throwable? ->
            if (e != null) {
                this.response.onNext(Pair(null, e))
            } else {
                this.response.onNext(Pair(model, null))
            }
        }
        this.disposable.add(disposable)
    }

    fun initRequest(oldPassword:String, newPassword:String, repeatPassword:String) {
        request = ResetPasswordRequest(oldPassword, newPassword, repeatPassword)
    }
}
