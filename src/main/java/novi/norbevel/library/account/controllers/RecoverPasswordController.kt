/*
 * Sends a password recovery request for a username and email, and publishes the recovery question
 * model it returns. fetchData runs the base setup and builds a Single. That Single stores its
 * emitter and the request on the base controller, then starts an IO coroutine that matches the
 * request method. Errors go to handleException and results go to response.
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
import novi.norbevel.library.account.request.RecoverPasswordRequest

class RecoverPasswordController(username: String, email: String) : BaseController() {

    private val request = RecoverPasswordRequest(username, email)

    /**
     * A PublishSubject passes a value only to observers that are already subscribed, so subscribe
     * here before calling fetchData.
     */
    var response: PublishSubject<RecoverQuestionModel> = PublishSubject.create()

    override fun fetchData() {

        super.fetchData()

        val single = Single.create<RecoverQuestionModel> {

            emitter = it
            noviRequest = request

            // Only GET and POST start a job here; any other method starts nothing.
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

        // The body of Single.create runs when this subscribe is called, so the request starts
        // here.
        val disposable = single.subscribe { recoverQuestionModel, throwable ->
            if(throwable != null) {
                handleException(throwable)
            } else {
                response.onNext(recoverQuestionModel)
            }
        }
        this.disposable.add(disposable)
    }
}
