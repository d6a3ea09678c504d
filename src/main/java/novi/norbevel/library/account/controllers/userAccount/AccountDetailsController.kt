/*
 * Fetches account details and republishes the result. fetchData wraps the request in a Single
 * whose create block stores the emitter and request on this controller's Service side, then runs
 * executeGet or executePost on an IO coroutine, chosen by the request's method. Success goes to
 * response and failure goes to handleException. The Single only runs once it is subscribed, and
 * that subscription is added to disposable.
 */
package novi.norbevel.library.account.controllers.userAccount

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.request.userAccount.AccountDetailsRequest

class AccountDetailsController : BaseController() {
    private val request = AccountDetailsRequest()
    /**
     * A PublishSubject does not replay values, so observers must subscribe before fetchData to
     * receive the model.
     */
    var response: PublishSubject<AccountDetailsModel>  = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val service: Service = this
        val single = Single.create<AccountDetailsModel> { emitter ->
            service.emitter = emitter
            service.noviRequest = request
            when (request.method) {
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(request, emitter, AccountDetailsModel::class.java)
                    }
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(request, emitter, AccountDetailsModel::class.java)
                    }
                    service.job?.start()
                }
                else -> {}
            }
        }
        // Subscribing here is what runs the create block above.
        val disposable = single.subscribe { model, e ->
            if (e != null) handleException(e)
            else response.onNext(model)
        }
        this.disposable.add(disposable)
    }
}
