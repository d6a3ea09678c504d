/*
 * Registration step three: initRequest stores the promo code, address, phone and
 * contact-preference fields as a request, and fetchData sends that request to the server. The
 * request runs in a coroutine on Dispatchers.IO inside an RxJava Single, and the result comes back
 * as a pair of response and error on the response subject. Call initRequest before fetchData.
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
import novi.norbevel.library.account.request.register.RegistrationStepThreeRequest

class RegisterStepThreeController : BaseController() {
    /**
     * Set only by initRequest; fetchData reads it first, so calling fetchData before initRequest
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var request: RegistrationStepThreeRequest
    /**
     * A PublishSubject passes on only the items emitted after an observer subscribes, so callers
     * must subscribe before fetchData finishes.
     */
    var response: PublishSubject<Pair<RegistrationResponse?, Throwable?>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // The field is read through the NoviRequest type, so the branch below depends only on its
        // method.
        val request: NoviRequest = request
        val disposable = Single.create<RegistrationResponse> { emitter ->
            this.emitter = emitter
            noviRequest = request
            // Only GET and POST start a job; for any other method the emitter is never used, so no
            // pair reaches response.
            when(request.method) {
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
        }.subscribe({ r, t ->
            if(t != null) {
                // Exactly one of r and t is non-null; on error the base handler runs first, then
                // observers get (null, t).
                handleException(t)
                response.onNext(Pair(null, t))
            } else {
                response.onNext(Pair(r, null))
            }
        })
        // The subscription is kept in the base class's disposable collection.
        this.disposable.add(disposable)
    }

    fun initRequest(
        promoCode: String?,
        addressCode: String?,
        address: String?,
        postCode: String?,
        city: String?,
        phoneCodeId: Int?,
        phone: String?,
        offerEmail: Boolean,
        offerSms: Boolean,
        offerCall: Boolean
    ) {
        // Each call replaces the earlier request, so fetchData sends the latest values.
        request = RegistrationStepThreeRequest(
            promoCode = promoCode,
            addressCode = addressCode,
            address = address,
            postCode = postCode,
            city = city,
            phoneCodeId = phoneCodeId,
            phone = phone,
            offerEmail = offerEmail,
            offerSms = offerSms,
            offerCall = offerCall
        )
    }
}
