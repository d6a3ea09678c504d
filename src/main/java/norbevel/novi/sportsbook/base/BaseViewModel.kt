/*
 * Base Android view model that turns RxJava subject emissions into ViewState values and publishes
 * them to views through LiveData. Subclasses subscribe with the disposable helpers, which keep one
 * subscription per key in a shared map, and they report results by assigning viewState or calling
 * postData. dispatchGroupDisposable tracks a batch of pending requests in a DispatchGroup, and
 * postDispatchData posts only while no group exists. stopObservation tears everything down: it
 * disposes all subscriptions, detaches the owner's observers and drops the group.
 */
package norbevel.novi.sportsbook.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.iovation.mobile.android.FraudForceManager
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.local.InternalServerError
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.SingleSubject
import io.reactivex.subjects.Subject
import novi.norbevel.library.ExceptionsCode
import novi.norbevel.library.ServerException
import novi.norbevel.library.streamErrors
import novi.norbevel.library.sportsbook.utils.DispatchGroup

abstract class BaseViewModel(val app: Application) : AndroidViewModel(app) {


    /**
     * Keys are the subject's hashCode as a string, or the lambda's hashCode for the factory
     * overload, so subscribing again to the same subject disposes and replaces the earlier
     * subscription.
     */
    val disposables = mutableMapOf<String, Disposable>()
    protected var dataStream = MutableLiveData<ViewState>()
    @Deprecated("Uses LocalModel")
    val loadingList : MutableList<LocalModel> = mutableListOf()
    private var errorsDisposable: Disposable? = null

    open fun observe(owner: LifecycleOwner, observer: Observer<ViewState>) =
        dataStream.observe(owner, observer)
    open val loadingData : List<Any> get() = listOf()

    /**
     * Switches to an error state when the shared error stream reports an internal server error.
     */
    open fun observeErrors() {
        // Disposing first keeps repeated calls from stacking subscriptions to the shared error
        // stream.
        errorsDisposable?.dispose()
        errorsDisposable = streamErrors.subscribe { notification ->
            if (notification.isOnNext) {
                (notification.value as? ServerException)?.let {
                    // Only a ServerException whose code matches INTERNALSERVER changes the state;
                    // other errors and notification kinds are ignored.
                    if(it.code == ExceptionsCode.INTERNALSERVER.code) viewState = ViewState.Error(InternalServerError())
                }
            }
        }
    }


    open fun stopObservation(owner: LifecycleOwner) {
        disposables.forEach {
            it.value.dispose()
        }
        // Clearing after disposing leaves the map empty, so later helpers start fresh instead of
        // disposing stale entries again.
        disposables.clear()
        dataStream.removeObservers(owner)
        // With the group gone, postDispatchData posts immediately again.
        dispatchGroup = null
        errorsDisposable?.dispose()
    }

    var dispatchGroup : DispatchGroup? = null

    var page = BasePage()

    fun <M> disposable(publishSubject: Subject<M>, action: (M) -> Unit = {}) {
        val key = publishSubject.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = publishSubject.subscribe {action(it)}
    }

    /**
     * Passing an error consumer to subscribe means a failing subject calls errorAction when one is
     * given and is otherwise ignored.
     */
    fun <M> disposable(publishSubject: Subject<M>, errorAction: ((Throwable) -> Unit)? = null, action: (M) -> Unit = {}) {
        val key = publishSubject.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = publishSubject.subscribe({action(it)}, { errorAction?.invoke(it) })
    }
    fun <M> disposableWithError(publishSubject: Subject<M>, action: (M) -> Unit = {}, errorAction: (Throwable) -> Unit = {}) {
        val key = publishSubject.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = publishSubject.subscribe({action(it)}, {errorAction(it)})
    }

    fun <M> disposable(publishSubject: SingleSubject<M>, action: (M) -> Unit = {}) {
        val key = publishSubject.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = publishSubject.subscribe{action(it)}
    }

    fun <M> dispatchGroupDisposable(
            publishSubject: Subject<M>,
            condition: Boolean = true,
            action: (M) -> Unit = {}
    ) {
        // When condition is false nothing is subscribed and the group is not entered.
        if(!condition) return
        val key = publishSubject.hashCode()
        if(dispatchGroup == null) dispatchGroup =
            DispatchGroup()
        // The group is entered before subscribing; each value and any error leaves it under the
        // same key.
        dispatchGroup?.enter(key)
        disposables[key.toString()]?.dispose()
        disposables[key.toString()] = publishSubject.subscribe({
            action(it)
            dispatchGroup?.leave(key)
        },{
            dispatchGroup?.leave(key)
        })
    }

    /**
     * Subscribes action to a controller's response, replacing an earlier subscription to it.
     */
    fun <M> handleRequest(publishSubject: Subject<M>, action: (M) -> Unit) {
        val key = publishSubject.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = publishSubject.subscribe { action(it) }
    }

    /**
     * Hands the device's fraud-check black box to callback.
     */
    fun getBlackBoxIdResponse(callback: (String?) -> Unit) {
        // The black box is fetched synchronously, so callback runs on the caller's thread before
        // this returns.
        callback(FraudForceManager.getInstance().getBlackbox(app))
    }

    fun disposable(action: () -> Disposable) {
        val key = action.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = action()
    }


    @Deprecated("Uses LocalData list", ReplaceWith("isLoading()"))
    fun postLoading() {
        viewState = ViewState.Loading(loadingList)
    }

    /**
     * The returned function yields true unless the state is Loaded with a non-empty list: Loading
     * gives true, Loaded(listOf()) gives true, and Loaded(listOf(1)) gives false.
     */
    fun isViewStateEmpty(): (Unit) -> Boolean = {
        (viewState as? ViewState.Loaded)?.let {
            (it.result as List<*>?)?.isEmpty()
        } ?: true
    }

    /**
     * This is a pass-through for use inside a stream: it switches to Loading with loadingData and
     * returns its input unchanged.
     */
    fun <T> setIsViewStateLoading(): (T) -> T = {
        viewState = ViewState.Loading(loadingData)
        it
    }

    fun <T> postEmpty() {
        viewState = ViewState.Loaded(listOf<T>())
    }

    /**
     * A null throwable becomes a generic Exception, so the Error state always carries one, while
     * the original value is still returned.
     */
    open fun setErrorViewState(): (Throwable?) -> Throwable? = {
        viewState = ViewState.Error(it ?: Exception("Error"))
        it
    }

    /// Resource Data

    open fun fetchData() {

    }

    fun postDispatchData() {
        // This posts only when no dispatch group has been created since the last stopObservation.
        if(dispatchGroup == null) postData()
    }

    protected fun <T> postDispatchDataCallback(): (T) -> T = {
        if(dispatchGroup == null) postData()
        it
    }

    open fun postData() {

    }

    open fun postData(data: Any) {

    }

    open fun resetData() {

    }

    /**
     * The state starts as Loading(Unit) until a subclass assigns a value.
     */
    var viewState : ViewState = ViewState.Loading(Unit)
        /**
         * Renaming the JVM setter avoids a signature clash with setViewState(ViewState) below.
         */
        @JvmName("setViewStateValue")
        set(value) {
            field = value
            // postValue allows assignment from any thread, and LiveData delivers the value on the
            // main thread, keeping only the latest of rapid assignments.
            dataStream.postValue(value)
        }

    /**
     * The call form the view models use to set viewState.
     */
    fun setViewState(viewState: ViewState) {
        this.viewState = viewState
    }
}
