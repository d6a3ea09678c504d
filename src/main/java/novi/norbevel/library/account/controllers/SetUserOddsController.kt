/*
 * Sends the user's chosen odds representation and publishes the returned ServerUserModel.
 * initRequest turns an OddTypesEnum into its serverValue and stores the request. fetchData then
 * hands that request to the inherited Service, which runs executeGet or executePost on an IO
 * coroutine depending on the request's method. Results go to response and failures go to
 * handleException.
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
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.SetUserOddsRepresentationRequest

class SetUserOddsController: BaseController(){

    private lateinit var request: SetUserOddsRepresentationRequest
    /**
     * Emits one user model per successful fetch; as a PublishSubject, it gives nothing to
     * subscribers that join after the emission.
     */
    var response: PublishSubject<ServerUserModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        val service: Service = this
        // The service gets this emitter and request before the coroutine starts. Any request
        // method besides GET or POST leaves the Single pending with no job.
        val single = Single.create<ServerUserModel>{
                emitter ->
            service.emitter = emitter
            service.noviRequest = request

            when (request.method){
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch{service.executeGet(request, emitter, ServerUserModel::class.java)}
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch{service.executePost(request, emitter, ServerUserModel::class.java)}
                    service.job?.start()
                }
                else -> {}
            }
        }

        val disposable = single.subscribe {
                // An error short-circuits to handleException; only a successful result reaches
                // response subscribers.
                result, error -> error?.let { return@subscribe handleException(error) } ?: response.onNext(result)
        }
        this.disposable.add(disposable)
    }

    /**
     * Only the enum's serverValue goes into the request. This must be called before fetchData,
     * since request is lateinit.
     */
    fun initRequest(oddType: OddTypesEnum){
        request = SetUserOddsRepresentationRequest(oddType.serverValue)
    }
}
