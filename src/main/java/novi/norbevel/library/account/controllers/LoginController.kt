/*
 * Logs a user in by running a LoginRequest built from the given credentials on an IO coroutine and
 * passing the parsed UserLoginModel on through a PublishSubject. The inherited emitter, request
 * and job fields are set while the Single is being subscribed, and any error goes to
 * handleException instead of response.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.UserLoginModel
import novi.norbevel.library.account.request.LoginRequest

class LoginController(userName: String, password: String): BaseController() {

    private val request = LoginRequest(userName, password)
    /**
     * A PublishSubject only delivers to observers already subscribed when onNext is called, so
     * callers must subscribe to response before calling fetchData.
     */
    var response = PublishSubject.create<UserLoginModel>()!!

    override fun fetchData() {

        super.fetchData()

        val disposable =
            Single.create<UserLoginModel>{ emitter ->
                this.emitter = emitter
                this.noviRequest = request
                // The request's HTTP method picks executeGet or executePost, and either call runs
                // off the caller's thread on Dispatchers.IO.
                when (request.method)
                {
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(request, emitter, UserLoginModel::class.java)
                        }
                        job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(request, emitter, UserLoginModel::class.java)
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

        // Kept in the inherited container so this subscription is disposed along with the
        // controller's other subscriptions.
        this.disposable.add(disposable)
    }

}
