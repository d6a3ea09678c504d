/*
 * Sends a LogoutRequest on an IO coroutine and passes the reply on to observers of response as an
 * untyped Gson JsonElement, while failures go to handleException. The emitter, request and job are
 * stored on the inherited fields once subscription begins.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.JsonElement
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.request.LogoutRequest

class LogoutController: BaseController() {

    private val request = LogoutRequest()
    /**
     * Emits one JsonElement for each successful fetchData, and late subscribers get nothing
     * replayed.
     */
    var response = PublishSubject.create<JsonElement>()!!

    override fun fetchData() {

        super.fetchData()

        val disposable =
            Single.create<JsonElement>{ emitter ->
                this.emitter = emitter
                this.noviRequest = request
                when (request.method)
                {
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(request, emitter, JsonElement::class.java)
                        }
                        job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(request, emitter, JsonElement::class.java)
                        }
                        job?.start()
                    }
                }
            }
            .subscribe { result, exception ->
                if (exception != null) {
                    handleException(exception)
                } else {
                    response.onNext(result)
                }
            }

        this.disposable.add(disposable)
    }

}
