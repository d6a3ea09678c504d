/*
 * Registration step two: initRequest stores the birth date, names, gender, currency and country,
 * and fetchData sends them with the same GET or POST flow as the other steps. Each reply or error
 * is pushed to the response subject as a pair in which one side is null.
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
import novi.norbevel.library.account.request.register.RegistrationStepTwoRequest

class RegisterStepTwoController : BaseController() {
    /**
     * fetchData needs this to be set by initRequest first; otherwise reading it throws.
     */
    private lateinit var request: RegistrationStepTwoRequest
    /**
     * Observers that subscribe after a reply arrives do not receive it.
     */
    var response: PublishSubject<Pair<RegistrationResponse?, Throwable?>> = PublishSubject.create()


    override fun fetchData() {
        super.fetchData()
        val request: NoviRequest = request
        val disposable = Single.create<RegistrationResponse> { emitter ->
            this.emitter = emitter
            noviRequest = request
            // If the method is neither GET nor POST, the Single never emits and response gets
            // nothing.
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
                handleException(t)
                // Errors are not thrown to the caller; they arrive as the second value of the
                // pair.
                response.onNext(Pair(null, t))
            } else {
                response.onNext(Pair(r, null))
            }
        })
        this.disposable.add(disposable)
    }



    fun initRequest(
        day: Int?,
        month: Int?,
        year: Int?,
        firstName: String?,
        lastName: String?,
        gender: Boolean?,
        currencyId: Int?,
        countryId: Int?
    ) {
        // The firstName and lastName parameters map to the lowercase firstname and lastname fields
        // of the request.
        request = RegistrationStepTwoRequest(
            day = day,
            month = month,
            year = year,
            firstname = firstName,
            lastname = lastName,
            gender = gender,
            currencyId = currencyId,
            countryId = countryId
        )
    }
}
