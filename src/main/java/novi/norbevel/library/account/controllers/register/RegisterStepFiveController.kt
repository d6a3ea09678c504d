/*
 * Sends the step-five registration request for an affiliate and pushes the resulting
 * PostRegisterData to response. Errors go only to handleException, so response emits nothing on
 * failure. initRequest must run before fetchData, or reading the lateinit request throws.
 */
package novi.norbevel.library.account.controllers.register

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.registration.PostRegisterData
import novi.norbevel.library.account.request.register.RegistrationStepFiveRequest

class RegisterStepFiveController: BaseController() {

    private lateinit var request: RegistrationStepFiveRequest

    /**
     * A PublishSubject reaches only observers subscribed when onNext fires, so subscribe before
     * calling fetchData.
     */
    var response: PublishSubject<PostRegisterData?> = PublishSubject.create()

    override fun fetchData() {

        super.fetchData()

        val single = doRequest<PostRegisterData>(request)

        val disposable = single.subscribe { data, e ->

            if (e != null) {

                handleException(e)

                return@subscribe
            }

            response.onNext(data)
        }

        this.disposable.add(disposable)

    }

    fun initRequest(affiliateId: String, affiliateType: String) {

        request = RegistrationStepFiveRequest(affiliateId, affiliateType)

    }

}
