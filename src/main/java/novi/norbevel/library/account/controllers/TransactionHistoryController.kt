/*
 * Requests transaction history for a search query and publishes each successful result on
 * response. initRequest must run before fetchData, because fetchData reads the lateinit request.
 * fetchData wraps the call in a Single whose body stores the emitter and request on the base
 * controller. It then runs executeGet or executePost on an IO coroutine, chosen by the request's
 * method. Successes go to response and errors go to handleException.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.TransactionHistoryResponse
import novi.norbevel.library.account.models.TransactionHistorySearchQuery
import novi.norbevel.library.account.request.WalletHistoryRequest

class TransactionHistoryController: BaseController() {

    private var query: TransactionHistorySearchQuery? = null
    private lateinit var request: WalletHistoryRequest
    var response: PublishSubject<TransactionHistoryResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // Reads the lateinit field into a local so the Single body uses the request present when
        // fetchData ran; reading it before initRequest has been called throws.
        val request = this.request
        // This body runs only when the Single is subscribed below, so nothing is launched until
        // that subscribe call.
        val single = Single.create<TransactionHistoryResponse> { emitter ->
            this.emitter = emitter
            noviRequest = request
            // Any method other than GET or POST launches nothing, so the Single never signals and
            // response receives no value.
            when(request.method){
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, TransactionHistoryResponse::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, TransactionHistoryResponse::class.java)
                    }
                    job?.start()
                }
                else -> {}
            }
        }
        // Exactly one of data and error is non-null, so failures reach only handleException and
        // response never carries them.
        val disposable = single.subscribe { data: TransactionHistoryResponse, error ->
            error?.let {
                handleException(error)
            } ?: run {
                response.onNext(data)
            }
        }
        this.disposable.add(disposable)
    }

    /**
     * Each call builds a new request, replacing the one that later fetchData calls will send.
     */
    fun initRequest(query: TransactionHistorySearchQuery){
        this.request = WalletHistoryRequest(query)
        this.query = query
    }
}
