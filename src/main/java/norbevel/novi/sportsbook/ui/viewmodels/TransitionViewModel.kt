/*
 * Sends a postpone or accept request for a transition and reports the response's success flag
 * through one shared LiveData. Each action drops its previous response subscription, subscribes
 * again, and only then starts its request. Both actions post to the same LiveData, so observers
 * cannot tell which action a value came from.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import io.reactivex.disposables.Disposable
import novi.norbevel.library.sportsbook.controllers.transition.AcceptTransitionController
import novi.norbevel.library.sportsbook.controllers.transition.PostponeController
import novi.norbevel.library.sportsbook.response.TransitionResponse

class TransitionViewModel(application: VelbetecApplication) : BaseViewModel(application) {

    private val postponeController: PostponeController = PostponeController()
    private var postponeDisposable: Disposable? = null

    private val acceptTransitionController: AcceptTransitionController = AcceptTransitionController()
    private var acceptTransitionDisposable: Disposable? = null

    private val responseMsgMutable = MutableLiveData<Boolean>()

    fun postponeTransition() {
        // Disposing the previous subscription keeps repeated calls from leaving several handlers
        // on the same response stream, each posting again.
        postponeDisposable?.dispose()

        postponeDisposable = postponeController
            .response
            .subscribe { response: TransitionResponse ->
                handleTransitionResponse(response = response)
            }

        // The request starts only after the subscription is in place.
        postponeController.initRequest()
        postponeController.fetchData()
    }

    fun acceptTransition() {
        acceptTransitionDisposable?.dispose()

        acceptTransitionDisposable = acceptTransitionController
            .response
            .subscribe { response: TransitionResponse ->
                handleTransitionResponse(response = response)
            }

        acceptTransitionController.initRequest()
        acceptTransitionController.fetchData()
    }

    private fun handleTransitionResponse(response: TransitionResponse) {
        // postValue lets the subscription deliver from any thread; if several values are posted
        // before the main thread runs, observers get only the latest.
        responseMsgMutable.postValue(response.success)
    }

    /**
     * Observers get true or false from whichever request, postpone or accept, answered last.
     */
    fun observeTransitionResponse(
        owner: LifecycleOwner,
        observer: Observer<Boolean>
    ) = responseMsgMutable.observe(owner, observer)

}
