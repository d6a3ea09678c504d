/*
 * Fetches an IxrerexConfiguration for a card id and KYC status on an IO coroutine and hands the
 * parsed model to subscribers of response. fetchData defers all work until the Single is
 * subscribed. At that point it stores its emitter and the request on the controller, runs
 * executeGet or executePost by the request's method, and the subscriber sends failures to
 * handleException.
 */
package novi.norbevel.library.account.controllers.ixrerex

import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.IxrerexConfiguration
import novi.norbevel.library.account.request.IxrerexCardSettingsRequest

/**
 * Loads the Ixrerex configuration for a card; initRequest must run before fetchData, or the lateinit
 * request throws.
 */
class IxrerexCardController :BaseController(){

    private lateinit var request:IxrerexCardSettingsRequest
    var response: PublishSubject<IxrerexConfiguration> = PublishSubject.create()
    override fun fetchData() {
        super.fetchData()
        val service: Service = this
        val single = Single.create<IxrerexConfiguration> {
            service.emitter = it
            service.noviRequest = request
            // Any method besides GET and POST leaves the Single pending, so neither response nor
            // handleException is called.
            when (request.method) {
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(
                            request,
                            it,
                            IxrerexConfiguration::class.java
                        )
                    }
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(
                            request,
                            it,
                            IxrerexConfiguration::class.java
                        )
                    }
                    service.job?.start()
                }
                else -> {
                }
            }
        }

        // A null throwable makes let yield null, so the elvis branch emits success on response.
        val disposable = single.subscribe(BiConsumer{
                success, throwable ->
            throwable?.let {
                handleException(it)
            } ?: response.onNext(success)
        })
        // Keeping the subscription in the controller's disposable collection lets it be disposed
        // along with the others held there.
        this.disposable.add(disposable)
    }

    fun initRequest(cardId:String?,cardKycStatus:Int?){
        request = IxrerexCardSettingsRequest(cardId, cardKycStatus)
    }
}
