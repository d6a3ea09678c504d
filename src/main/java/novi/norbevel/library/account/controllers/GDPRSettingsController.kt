/*
 * Loads the user's GDPR settings by running the request on an IO coroutine, using the executor
 * that matches the request's method, inside an RxJava Single. The Single's success value is pushed
 * to the response subject, and any error goes to handleException. The emitter and the request are
 * stored on the base controller before the call starts.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.UserGDPRSettingsModel
import novi.norbevel.library.account.request.GdprSettingsRequest

class GDPRSettingsController : BaseController() {

    private val request = GdprSettingsRequest()
    /**
     * Being a PublishSubject, it replays nothing, so observers must subscribe before fetchData to
     * see the result.
     */
    var response = PublishSubject.create<UserGDPRSettingsModel>()

    override fun fetchData() {
        super.fetchData()
        this.disposable.add(
            Single.create<UserGDPRSettingsModel> { e ->
                this.emitter = e
                this.noviRequest = request
                // Only GET and POST start a job; any other method leaves the Single with no value
                // or error, so response receives nothing.
                when (request.method) {
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(
                                request,
                                e,
                                UserGDPRSettingsModel::class.java
                            )
                        }
                        job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(
                                request,
                                e,
                                UserGDPRSettingsModel::class.java
                            )
                        }
                        job?.start()
                    }
                    else -> {
                    }
                }
            }
            .subscribe { model, throwable ->
                if (throwable != null)
                    handleException(throwable)
                else
                    response.onNext(model)
            })
    }
}
