/*
 * Loads the user's withdrawal cancellation settings the same way as the other account controllers.
 * fetchData builds a Single whose emitter and request are kept on BaseController fields. It
 * launches executeGet or executePost on an IO coroutine, chosen by the request method. The
 * subscriber then routes failures to handleException and results to the response subject.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.UserWithdrawalsCancellationSettingsModel
import novi.norbevel.library.account.request.GetWithdrawalsCancellationRequest

class GetWithdrawCancellationController: BaseController() {
    private val request = GetWithdrawalsCancellationRequest()
    var response = PublishSubject.create<UserWithdrawalsCancellationSettingsModel>()


    override fun fetchData() {
        // The base setup runs first; the new emitter and noviRequest are assigned only after it.
        super.fetchData()
        disposable.add(
            Single.create<UserWithdrawalsCancellationSettingsModel> {
                emitter = it
                noviRequest = request

                // The emitter it is passed to the execute call, so the subscriber below receives
                // whatever that call emits; a method other than GET or POST launches nothing.
                when (request.method) {
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(request, it, UserWithdrawalsCancellationSettingsModel::class.java)
                        }
                        job?.start()
                    }

                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(request, it, UserWithdrawalsCancellationSettingsModel::class.java)
                        }
                        job?.start()
                    }
                }
            }.subscribe { result, error ->
                if (error != null) {
                    handleException(error)
                    return@subscribe
                }
                // Each successful fetch emits once on response; observers that subscribe later
                // miss it.
                response.onNext(result)
            })
    }
}
