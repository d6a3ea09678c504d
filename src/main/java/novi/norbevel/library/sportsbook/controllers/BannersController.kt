/*
 * Loads banner data and pushes it to listeners of response. Each fetchData call builds an RxJava
 * Single whose body stores its emitter and the request on this controller, seen as a Service. It
 * then launches an IO-dispatcher coroutine that runs executeGet or executePost, chosen by the
 * request method, and hands it the emitter. The subscribe callback sends errors to handleException
 * and successful results to response.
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
import novi.norbevel.library.sportsbook.request.BannersRequest
import novi.norbevel.library.sportsbook.response.models.BannersResponseModel

class BannersController: BaseController() {

    private  val request : BannersRequest = BannersRequest()
    /**
     * A PublishSubject only reaches observers already subscribed, so callers must subscribe before
     * fetchData to receive the result.
     */
    var response : PublishSubject<BannersResponseModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val service : Service = this
        var single : Single<BannersResponseModel> = Single.create { emitter ->
            service.emitter = emitter
            service.noviRequest = request
           // For any method other than GET or POST nothing is launched, so the Single never
           // completes and neither branch of the callback runs.
           when(request.method){
                NoviRequest.Method.GET->{
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(request,emitter,BannersResponseModel::class.java)
                    }
                    service.job?.start()
                }
                 NoviRequest.Method.POST->{
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(request,emitter,BannersResponseModel::class.java)
                    }
                     service.job?.start()
                 }
                else->{}
           }
        }
        // The subscription is kept in disposable so it can be disposed together with the
        // controller's other subscriptions.
        disposable.add(
            single.subscribe(BiConsumer { result, error ->
                if(error != null){
                    handleException(error)
                    return@BiConsumer //Com isso ele nao vai seguir o codigo.
                }else{
                    response.onNext(result)
                }
            })
        )
    }
}
