/*
 * Holds a screen's Compose view state and manages Rx subscriptions for a view model. Subclasses
 * subscribe through disposable or dispatchGroupDisposable. Both store the subscription in one map
 * keyed by the subject's hash code, so subscribing to the same subject again, by either method,
 * disposes the earlier subscription. stopObservation disposes and clears them all and drops the
 * dispatch group.
 */
package norbevel.novi.compose_arch_module

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.Subject
import novi.norbevel.library.sportsbook.utils.DispatchGroup

abstract class BaseViewModel<K : PipelinesConformer, M : ViewFactoryModel>(
    app: Application,
    val pipelines: K
) : AndroidViewModel(app) {


    val viewState: MutableState<ViewState<M>> = mutableStateOf<ViewState<M>>(ViewState.Loading())
    var dispatchGroup: DispatchGroup? = null

    fun handleViewModelState(viewState: ViewState<M>) {
        // Loading is not a data class, so a new Loading never equals the current one and is always
        // written, while an equal Loaded or Error is skipped.
        if (this.viewState.value == viewState) return
        this.viewState.value = viewState
    }

    val disposables = mutableMapOf<String, Disposable>()

    open fun fetchData() {}
    open fun postData() {}
    @Suppress("unused")
    open fun stopObservation(owner: LifecycleOwner) {
        disposables.forEach { it.value.dispose() }
        disposables.clear()
        dispatchGroup = null
    }

    @Suppress("ObjectLiteralToLambda")
    fun<T> disposable(publishSubject: Subject<T>, action: (T)-> Unit = {}) {
        val disposableIdentifier = publishSubject.hashCode().toString()
        disposables[disposableIdentifier]?.dispose()
        disposables[disposableIdentifier] = publishSubject.subscribe(object : Consumer<T> {
            override fun accept(t: T) {
                action(t)
            }
        })
    }

    @Suppress("ObjectLiteralToLambda")
    fun<T> dispatchGroupDisposable(publishSubject: Subject<T>, condition: Boolean = true, action: (T)-> Unit = {}) {
        if (!condition) return
        val id = publishSubject.hashCode()
        if (dispatchGroup == null) dispatchGroup = DispatchGroup()
        dispatchGroup?.enter(id)
        disposables[id.toString()]?.dispose()
        // Each emission runs action and then leaves the group with this id, and an error leaves it
        // without running action.
        disposables[id.toString()] = publishSubject.subscribe(object : Consumer<T> {
            override fun accept(t: T) {
                action(t)
                dispatchGroup?.leave(id)
            }
        }, object : Consumer<Throwable> {
            override fun accept(t: Throwable?) {
                dispatchGroup?.leave(id)
            }
        })
    }

    protected fun postDispatchData() {
        // postData runs only while no dispatch-group subscription has been made since creation or
        // the last stopObservation.
        if (dispatchGroup == null) postData()
    }
}
