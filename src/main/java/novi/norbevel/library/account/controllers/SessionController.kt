/*
 * Fetches the session user with a SessionRequest built from a language. Successful results are
 * published on response; errors go to handleException instead. initRequest must run before either
 * fetch.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.SessionRequest

class SessionController: BaseController() {
    /**
     * Accessing this before initRequest throws UninitializedPropertyAccessException.
     */
    private lateinit var request: SessionRequest
    /**
     * A PublishSubject replays nothing, so observers see only results emitted after they
     * subscribe.
     */
    var response: PublishSubject<ServerUserModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val single = doRequest<ServerUserModel>(request)
        val disposable = single.subscribe { model, e ->
            if(e != null) handleException(e) else response.onNext(model)
        }
        // The subscription is kept in the inherited disposable collection.
        this.disposable.add(disposable)
    }

    // Runs the same request as fetchData without pushing the result to response
    fun fetchWithOutUpdateObserver() {
        val single = doRequest<ServerUserModel>(request)
        val disposable = single.subscribe { _, e ->
            if(e != null) handleException(e)
        }
        this.disposable.add(disposable)
    }

    fun initRequest(lang :String?) {
        this.request = SessionRequest(lang)
    }

}
