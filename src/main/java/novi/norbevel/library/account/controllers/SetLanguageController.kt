/*
 * Sends a language code for the user and publishes the parsed SetLanguageModel reply.
 * initRequest(lang) must be called first. fetchData then wraps the request in a Single whose body
 * stores the emitter and request on BaseController and runs executeGet or executePost on an IO
 * coroutine, depending on the request's method. A failure goes to handleException and a success is
 * pushed to response.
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
import novi.norbevel.library.account.models.SetLanguageModel
import novi.norbevel.library.account.request.SetUserLanguageRequest

class SetLanguageController : BaseController() {
    private lateinit var request : SetUserLanguageRequest
    /**
     * Subscribers attached after the reply arrives get nothing, since a PublishSubject does not
     * replay.
     */
    var response : PublishSubject<SetLanguageModel> = PublishSubject.create<SetLanguageModel>()
    override fun fetchData() {
        super.fetchData()
        // Throws if initRequest has not run; copying to a local pins this fetch to the request set
        // at that moment.
        val request = this.request
        var disposable : Disposable
        Single.create<SetLanguageModel> { emitter ->
            this.emitter = emitter
            noviRequest = request
            // Any other method launches nothing, so the Single never completes and response never
            // fires.
            when(request.method){
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request,emitter,SetLanguageModel::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request,emitter,SetLanguageModel::class.java)
                    }
                    job?.start()
                }
                else -> {}
            }

        }.subscribe(BiConsumer<SetLanguageModel,Throwable?> { model, e ->
            if(e != null){
                handleException(e)
            }else{
                response.onNext(model)
            }
        }).also {
            disposable = it
        }
        this.disposable.add(disposable)
    }

    fun initRequest(lang : String){
        // Each call replaces the previous request; a fetch already started keeps using its own
        // copy.
        request = SetUserLanguageRequest(lang)
    }
}
