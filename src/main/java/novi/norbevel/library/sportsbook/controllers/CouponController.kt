/*
 * Loads the coupon menu for one market group and publishes it on response. initRequest must run
 * before fetchData, because fetchData reads the lateinit request inside Single.create. Reading it
 * earlier throws UninitializedPropertyAccessException when the Single is subscribed. fetchData
 * works like the other controllers: it stores the emitter and request on this Service, then runs
 * executeGet or executePost in an IO coroutine. The callback routes errors to handleException and
 * results to response.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuModel
import novi.norbevel.library.sportsbook.request.CouponRequest

class CouponController : BaseController() {

    /**
     * Set only by initRequest, and each call replaces it.
     */
    private  lateinit var request : CouponRequest
    var response : PublishSubject<CouponMenuModel> = PublishSubject.create()

    private fun getContentGroupId(): Int? {
       // A null anywhere in the configuration chain, such as configuration not yet loaded, gives
       // null.
       return SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId
    }

    override fun fetchData() {
        super.fetchData()
        val service : Service = this
        var single : Single<CouponMenuModel> = Single.create { emitter ->
            service.emitter = emitter
            service.noviRequest = request
            // Methods other than GET or POST start no job, so no result or error ever reaches the
            // callback.
            when(request.method){
                NoviRequest.Method.GET->{
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(request,emitter,CouponMenuModel::class.java)
                    }
                    service.job?.start()
                }
                NoviRequest.Method.POST->{
                    service.job =  CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(request,emitter,CouponMenuModel::class.java)
                    }
                    service.job?.start()
                }
                else->{}
            }
        }

        disposable.add(
            single.subscribe(BiConsumer { result, error ->
                if (error != null){
                    handleException(error)
                }else{
                    response.onNext(result)
                }
            })
        )
    }

    fun initRequest(marketGroupId: Int){
        // A missing content group id falls back to 0. For example, with configuration null and
        // marketGroupId 5 this builds CouponRequest(0, 5).
        request = CouponRequest(getContentGroupId()?:0,marketGroupId)
    }
}
