/*
 * Registers an account by sending a CreateAccountRequest built from a blackBoxId and publishing
 * the outcome as a result-or-error pair. Callers must call initRequest first and subscribe to
 * response before calling fetchData. fetchData stores the emitter, request and coroutine job in
 * inherited BaseController fields, then runs executeGet or executePost on the IO dispatcher.
 */
package novi.norbevel.library.account.controllers.register

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.request.register.CreateAccountRequest

class CreateAccountController : BaseController(){
    /**
     * Set only by initRequest; fetchData reads it first, so calling fetchData earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: CreateAccountRequest

    /**
     * Exactly one side of each pair is non-null. A PublishSubject replays nothing, so an observer
     * that subscribes after the result arrives never sees it.
     */
    var response : PublishSubject<Pair<RegistrationResponse?, Throwable?>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // A local snapshot for the lambda below, which runs only when subscribe is called. A later
        // initRequest call therefore cannot change an in-flight call.
        val request = this.request
        Single.create<RegistrationResponse> { emitter: SingleEmitter<RegistrationResponse> ->
            with(this) {
                this.emitter = emitter
                this.noviRequest = request
                // Any method other than GET or POST launches no job, so the Single never finishes
                // and response never emits.
                when (request.method){
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(request, emitter, RegistrationResponse::class.java)
                        }
                        job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(request, emitter, RegistrationResponse::class.java)
                        }
                        job?.start()
                    }
                    else -> {}
                }
            }
        }.subscribe { it, throwable ->
            if (throwable != null) {
                // handleException runs before the error pair is published, so its effects come
                // first.
                handleException(throwable)
                response.onNext(Pair(null, throwable))

            } else {
                response.onNext(Pair(it, null))
            }
        }.also { disposable.add(it) }
    }

    fun initRequest(blackBoxId: String) {
        request = CreateAccountRequest(blackBoxId)
    }
}
