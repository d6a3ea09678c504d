/*
 * Sends the user's GDPR profile and cookie consent choices and publishes the parsed reply.
 * initRequest must run before fetchData. fetchData wraps the request in a Single whose body stores
 * the emitter and request on the shared BaseController fields. It then runs executeGet or
 * executePost on an IO coroutine, chosen by the request's method. A failure goes to
 * handleException and a success is pushed to response.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.UserGDPRSettingsPostModel
import novi.norbevel.library.account.request.GdprSetSettingsRequest

class SetGDPRSettingsController : BaseController() {
    private lateinit var request : GdprSetSettingsRequest
    /**
     * A PublishSubject does not replay, so observers must subscribe before fetchData or they miss
     * the model.
     */
    var response : PublishSubject<UserGDPRSettingsPostModel> = PublishSubject.create<UserGDPRSettingsPostModel>()
    override fun fetchData() {
        super.fetchData()
        // Reading the lateinit field throws if initRequest was never called; the local copy keeps
        // the lambda bound to this request even if initRequest replaces it later.
        val request = this.request
        var disposable : Disposable
        Single.create<UserGDPRSettingsPostModel> { emitter ->
            this.emitter = emitter
            noviRequest = request
            // For any method other than GET or POST no job is launched, so the Single never
            // signals and response stays silent.
            when(request.method){
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request,emitter,UserGDPRSettingsPostModel::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request,emitter,UserGDPRSettingsPostModel::class.java)
                    }
                    job?.start()
                }
                else -> {}
            }

        }.subscribe(BiConsumer<UserGDPRSettingsPostModel,Throwable?> { model, e ->
            if(e != null){
                handleException(e)
            }else{
                response.onNext(model)
            }
        }).also {
            disposable = it
        }
        // Adding the subscription to the controller's disposable holder ties its lifetime to that
        // holder.
        this.disposable.add(disposable)
    }

    fun initRequest(profile : Boolean, cookies : Boolean){
        request = GdprSetSettingsRequest(profile,cookies)
    }
}
