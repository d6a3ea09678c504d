/*
 * Sets whether the user may cancel withdrawals by sending a request and republishing the parsed
 * model through a subject. Call initRequest before fetchData. fetchData wraps the call in a Single
 * and stores its emitter, request and coroutine job on the base controller. The request runs on an
 * IO coroutine. Success goes to response, and any error goes to handleException instead.
 */
package novi.norbevel.library.account.controllers.userAccount

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.UserWithdrawalsCancellationModel
import novi.norbevel.library.account.request.SetWithdrawalsCancellationRequest

class SetWithdrawCancellationController : BaseController() {

    /**
     * lateinit, so fetchData throws if initRequest has not run first.
     */
    private lateinit var request: SetWithdrawalsCancellationRequest
    /**
     * A PublishSubject gives the model only to subscribers already attached when it emits, and
     * each fetchData call can emit again.
     */
    var response: PublishSubject<UserWithdrawalsCancellationModel> = PublishSubject.create()

    fun initRequest(isAbleToCancelWithdraws: Boolean?) {
        this.request = SetWithdrawalsCancellationRequest(isAbleToCancelWithdraws)
    }

    override fun fetchData() {
        super.fetchData()
        // Read the request up front so an uninitialized request fails here rather than on subscribe
        val request = this.request
        val disposable = Single.create<UserWithdrawalsCancellationModel>{
            emitter = it
            noviRequest = request
            // Only GET and POST start a job here.
            when(request.method){
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, it, UserWithdrawalsCancellationModel::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, it, UserWithdrawalsCancellationModel::class.java)
                    }
                    job?.start()
                }
            }
        }.subscribe{
                // The callback gets either a model or an exception, so errors never reach
                // response.
                model, exception ->
            if(exception != null){
                handleException(exception)
            } else {
                response.onNext(model)
            }
        }
        // Adds the subscription to the base controller's disposable set.
        this.disposable.add(disposable)
    }


}
