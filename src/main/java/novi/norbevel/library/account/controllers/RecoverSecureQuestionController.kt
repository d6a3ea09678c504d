/*
 * Sends a security question recovery request for a username and passes the returned model to
 * subscribers of response. In fetchData, the Single's body gives its emitter and request to the
 * base controller, then starts executeGet or executePost on Dispatchers.IO, depending on the
 * request method. The subscription routes failures to handleException.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.RecoverQuestionModel
import novi.norbevel.library.account.request.RecoverSecurityQuestionRequest

class RecoverSecureQuestionController(userName: String) : BaseController() {

    private val request = RecoverSecurityQuestionRequest(userName)

    /**
     * Observers that subscribe after onNext has fired miss that value, because a PublishSubject
     * does not replay what it has already emitted.
     */
    var response: PublishSubject<RecoverQuestionModel> = PublishSubject.create()

    override fun fetchData() {

        super.fetchData()

        val single = Single.create<RecoverQuestionModel> {

            emitter = it
            noviRequest = request

            // Methods other than GET and POST fall to the empty branch, so no coroutine is
            // launched for them.
            when (request.method) {

                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, it, RecoverQuestionModel::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, it, RecoverQuestionModel::class.java)
                    }
                    job?.start()
                }
                else -> {}
            }
        }

        val disposable = single.subscribe { recoverQuestionModel, throwable ->
            if(throwable != null) {
                handleException(throwable)
            } else {
                response.onNext(recoverQuestionModel)
            }
        }
        // The subscription is added to the base controller's disposable container.
        this.disposable.add(disposable)
    }
}
