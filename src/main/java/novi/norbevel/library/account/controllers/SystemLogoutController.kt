/*
 * Sends a logout request on an IO coroutine and republishes the raw JSON reply through response,
 * without mapping it to a model class. It works the same way as the other controllers: fetchData
 * hands the emitter, the request and the launched job to the controller's Service side. executeGet
 * or executePost, chosen by the request's method, completes the Single. Errors go to
 * handleException.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.JsonElement
import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.request.SystemLogoutRequest

class SystemLogoutController: BaseController(){
    /**
     * Built when the controller is constructed, so fetchData needs no separate init call, and each
     * call reuses this same request object.
     */
    private val request : SystemLogoutRequest = SystemLogoutRequest()
    var response: PublishSubject<JsonElement> = PublishSubject.create()

    override fun fetchData(){
        super.fetchData()
        val s : Service =  this
        val r : NoviRequest = this.request

        val single = Single.create<JsonElement>{
            s.emitter = it
            s.noviRequest = r
            // An unhandled method leaves the Single unsignalled, so neither response nor
            // handleException is called.
            when (r.method) {
                NoviRequest.Method.GET -> {
                    s.job = CoroutineScope(Dispatchers.IO).launch {
                        // `it` is the Single's emitter, because launch's block has no parameter of
                        // its own.
                        s.executeGet(r, it, JsonElement::class.java)
                    }
                    s.job?.start()
                }
                NoviRequest.Method.POST -> {
                    s.job = CoroutineScope(Dispatchers.IO).launch {
                        s.executePost(r, it, JsonElement::class.java)
                    }
                    s.job?.start()
                }
                else -> {}
            }
        }

        // The error branch runs instead of onNext, so a failed logout never pushes a value to
        // response.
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
}
