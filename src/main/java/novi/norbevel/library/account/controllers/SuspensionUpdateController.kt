/*
 * Sends the controller's request on an IO coroutine each time fetchData runs and pushes the parsed
 * GenericApiResponse to the response subject. fetchData stores the Single's emitter, the request
 * and the launched job on the controller's Service side. executeGet or executePost, chosen by the
 * request's method, is given the emitter to deliver the result. Errors go to handleException
 * instead of response, and the subscription is added to disposable.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.GenericApiResponse
import novi.norbevel.library.account.request.SuspensionUpdateRequest

class SuspensionUpdateController: BaseController(){
    /**
     * lateinit: initRequest must run before fetchData, or reading this field throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: SuspensionUpdateRequest
    /**
     * A PublishSubject delivers each result only to observers subscribed at that moment, so
     * subscribe before calling fetchData.
     */
    var response: PublishSubject<GenericApiResponse> = PublishSubject.create()

    override fun fetchData(){
        super.fetchData()
        val s : Service =  this
        val r : NoviRequest = this.request

        val single = Single.create<GenericApiResponse>{
            s.emitter = it
            s.noviRequest = r
            // Methods other than GET and POST launch no job, so this Single never emits and
            // nothing reaches response or handleException.
            when (r.method) {
                NoviRequest.Method.GET -> {
                    s.job = CoroutineScope(Dispatchers.IO).launch {
                        // launch's block takes no parameter, so `it` here is still the Single's
                        // emitter, which executeGet uses to return the result.
                        s.executeGet(r, it, GenericApiResponse::class.java)
                    }
                    s.job?.start()
                }
                NoviRequest.Method.POST -> {
                    s.job = CoroutineScope(Dispatchers.IO).launch {
                        s.executePost(r, it, GenericApiResponse::class.java)
                    }
                    s.job?.start()
                }
                else -> {}
            }
        }

        // The BiConsumer receives either a value or an error, never both, which is why one null
        // check picks the branch.
        val d = single.subscribe(
                BiConsumer { data, e ->
                    if( e != null){
                        handleException(e)
                    }
                    else{
                        response.onNext(data)
                    }
                }
        )
        disposable.add(d)
    }

    fun initRequest(){
        this.request = SuspensionUpdateRequest()
    }
}
