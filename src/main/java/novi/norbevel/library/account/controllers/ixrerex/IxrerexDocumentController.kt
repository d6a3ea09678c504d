/*
 * Fetches an IxrerexConfiguration chosen by intent, document type and custom document code, and
 * publishes it through response. It follows the same sequence as the card verification controller.
 * initRequest stores the request, then fetchData registers the emitter and request on the
 * inherited Service and runs executeGet or executePost on Dispatchers.IO.
 */
package novi.norbevel.library.account.controllers.ixrerex

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.IxrerexConfiguration
import novi.norbevel.library.account.request.IxrerexDocumentSettingsRequest

class IxrerexDocumentController: BaseController() {

    override fun fetchData() {
        super.fetchData()
        val service: Service = this
        val request: NoviRequest = this.request
        // Runs the request on the IO dispatcher and pushes the result (or error) to the subscriber below
        disposable.add(
            Single.create<IxrerexConfiguration>{ emitter: SingleEmitter<IxrerexConfiguration> ->
                service.emitter = emitter
                service.noviRequest = request

                when (request.method) {
                    NoviRequest.Method.GET -> {
                        service.job = CoroutineScope(Dispatchers.IO).launch{
                            // The class argument matches the IxrerexConfiguration type the emitter
                            // expects.
                            service.executeGet(request, emitter, IxrerexConfiguration::class.java)
                        }
                        service.job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        service.job = CoroutineScope(Dispatchers.IO).launch{
                            service.executePost(request, emitter, IxrerexConfiguration::class.java)
                        }
                        service.job?.start()
                    }
                    else -> {}
                }
            }.subscribe { t: IxrerexConfiguration?, err: Throwable? -> if(err != null) handleException(err) else response.onNext(t!!) }
        )

    }



    /**
     * Must be set through initRequest before fetchData, which reads it outside the Single and so
     * throws at once if it is unset.
     */
    private lateinit var request: IxrerexDocumentSettingsRequest
    /**
     * On success fetchData pushes the non-null result here, while failures go to handleException
     * instead and never reach this subject.
     */
    var response: PublishSubject<IxrerexConfiguration> = PublishSubject.create()

    fun initRequest(intent: String, documentType: String, customDocumentCode:String){
        this.request = IxrerexDocumentSettingsRequest(intent, documentType, customDocumentCode)
    }
}
