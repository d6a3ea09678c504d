/*
 * Fetches a coupon menu for one market group and passes each result to subscribers of response.
 * initRequest must run before fetchData, because request is lateinit and reading it earlier
 * throws. fetchData wraps the network call in a Single whose work runs on an IO coroutine. Errors
 * go to handleException instead of response.
 */
package novi.norbevel.library.sportsbook

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuModel
import novi.norbevel.library.sportsbook.request.CouponLevelTwoRequest

class CouponLevelTwoController:BaseController() {
    /**
     * This is a hot subject, so only subscribers attached before a fetch completes receive its
     * model.
     */
    var response: PublishSubject<CouponMenuModel> = PublishSubject.create()
    private lateinit var request: CouponLevelTwoRequest

    /**
     * Re-read on every access, and null when any link in the configuration chain is missing.
     */
    private val contentGroupId: Int?
        get() = SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId

    override fun fetchData() {
        super.fetchData()
        val service = this
        // Takes the request current at call time, so a later initRequest does not alter this
        // fetch.
        val request = this.request

        val single: Single<CouponMenuModel> = Single.create<CouponMenuModel> {
            service.emitter = it
            service.noviRequest = request

            // Only GET and POST start a job here; any other method launches nothing.
            when(request.method){
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(request, it, CouponMenuModel::class.java)
                    }
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(request, it, CouponMenuModel::class.java)
                    }
                    service.job?.start()
                }
                else -> {}
            }
        }

        val disposable = single.subscribe { data, throwable ->
            if (throwable != null) {
                handleException(throwable)
                return@subscribe
            }

            response.onNext(data)
        }
        this.disposable.add(disposable)
    }

        /**
         * A null argument becomes 0. For example, initRequest(null, "1,2") with no configured
         * content group passes 0 for both ids and keeps "1,2".
         */
        fun initRequest(marketGroupId: Int?, marketViewIds:String?) {
            request = CouponLevelTwoRequest(contentGroup = contentGroupId ?: 0,
                marketGroupId ?: 0,
                marketViewIds
            )
        }
}
