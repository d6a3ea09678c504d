/*
 * Submits registration data: initRequest builds the submit request from the caller's choices, and
 * fetchData wraps sending it in an RxJava Single whose body launches an IO coroutine with the
 * class to parse the answer into. The outcome is published on response as a pair in which exactly
 * one side is set, so observers learn of failures as well as successes. initRequest must run
 * before fetchData, because reading the unset lateinit request throws.
 */
package novi.norbevel.library.account.controllers.register

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.models.limits.ChangeUserLimitRequestModel
import unnamed.PostRegistrationSubmitModelRequest

class PostRegistrationController : BaseController() {

    private lateinit var request: PostRegistrationSubmitModelRequest
    /**
     * Being a PublishSubject, it delivers only the pairs emitted after an observer subscribes.
     */
    var response: PublishSubject<Pair<RegistrationResponse?, Throwable?>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // Reading the request once into the base type lets the method switch and the shared
        // execute helpers work on it.
        val r: NoviRequest = request
        val observable = Single.create<RegistrationResponse> { emitter ->
            this.emitter = emitter
            noviRequest = r
            // The request runs on the IO dispatcher and reports through the emitter
            when (r.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(r, emitter, RegistrationResponse::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(r, emitter, RegistrationResponse::class.java)
                    }
                    job?.start()
                }
                else -> {
                }
            }
        }

        disposable.add(
            observable.subscribe { data, e ->
                if (e != null) {
                    handleException(e)
                    // The error is passed on after handleException, so observers receive
                    // Pair(null, e) rather than no event.
                    response.onNext(Pair(null, e))
                    return@subscribe
                }
                response.onNext(Pair(data, null))
            }
        )
    }

    fun initRequest(
        favouriteTeamId: Int?,
        documentTypeId: Int?,
        documentCode: String?,
        welcomeBonusSysname: String?,
        limits: ChangeUserLimitRequestModel?,
        offerEmail: Boolean,
        offerCall: Boolean,
        offerSms: Boolean,
        affiliateID: String?,
        affiliateType: String?
    ) {
        // Each call replaces the previous request, and the nullable arguments are passed on as
        // they are.
        request = PostRegistrationSubmitModelRequest(
            favouriteTeamId,
            documentTypeId,
            documentCode,
            welcomeBonusSysname,
            limits,
            offerEmail,
            offerCall,
            offerSms,
            affiliateID,
            affiliateType
        )
    }

}
