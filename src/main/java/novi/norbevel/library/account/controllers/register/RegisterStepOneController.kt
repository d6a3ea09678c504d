/*
 * Sends the step-one registration request with email, username and password, and reports every
 * outcome on response as a pair: (data, null) on success, or (null, error) after handleException
 * runs. initRequest must be called first because fetchData reads the lateinit request.
 */
package novi.norbevel.library.account.controllers.register

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.request.register.RegistrationStepOneRequest

class RegisterStepOneController: BaseController() {

    private lateinit var request: RegistrationStepOneRequest

    var response: PublishSubject<Pair<RegistrationResponse?, Throwable?>> = PublishSubject.create()

    override fun fetchData() {

        super.fetchData()

        val single = doRequest<RegistrationResponse>(request)

        val disposable = single.subscribe { data, e ->

            if (e != null) {

                handleException(e)

                // Emitting the error as well lets observers react to a failed registration instead
                // of waiting for an emission that never comes.
                response.onNext(Pair<RegistrationResponse?, Throwable?>(
                    null,
                    e
                ))

                return@subscribe
            }

            response.onNext(Pair<RegistrationResponse?, Throwable?>(
                data,
                null
            ))
        }

        this.disposable.add(disposable)

    }

    fun initRequest(email: String, username: String, password: String) {

        request = RegistrationStepOneRequest(email, username, password)

    }

}
