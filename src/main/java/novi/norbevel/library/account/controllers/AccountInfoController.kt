/*
 * Fetches the user's account management data, building a fresh AccountInfoRequest on each
 * fetchData call with no setup step needed. The Single's body stores the emitter and request on
 * the controller's Service side and launches executeGet or executePost on the IO dispatcher. A
 * successful model is pushed only to response, and errors go to handleException.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.UserAccountManagementModel
import novi.norbevel.library.account.request.AccountInfoRequest

class AccountInfoController : BaseController() {

    /**
     * PublishSubject keeps no past value, so subscribe before calling fetchData or the model is
     * lost.
     */
    var response: PublishSubject<UserAccountManagementModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        val accountInfoRequest = AccountInfoRequest()

        val service: Service = this
        val noviRequest: NoviRequest = accountInfoRequest
        // Runs the request on the IO dispatcher, using GET or POST as the request declares
        val single = Single.create<UserAccountManagementModel> { emitter ->
            service.emitter = emitter
            service.noviRequest = noviRequest
            when (noviRequest.method) {
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(noviRequest, emitter, UserAccountManagementModel::class.java)
                    }
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(noviRequest, emitter, UserAccountManagementModel::class.java)
                    }
                    service.job?.start()
                }
                else -> {}
            }
        }

        // The body of Single.create runs only on subscription, so this call is what starts the
        // request; its Disposable is held in disposable.
        disposable.add(single.subscribe { model, error ->
            if (error != null) {
               handleException(error)
            } else {
                response.onNext(model)
            }
        })
    }
}
