/*
 * Holds a view model's refresh state as a LiveData flag and builds curried actions that set the
 * flag, fetch data and clear the flag after an error, which callers must invoke with Unit.
 */
package norbevel.novi.sportsbook.utils.delegates.swiperefresh

import androidx.lifecycle.MutableLiveData

interface SwipeToRefreshViewModelConformer {

    val isRefreshInProgressLiveData: MutableLiveData<Boolean>

    fun fetchDataForRefresh(): (Unit) -> Unit
    fun onRefreshError(): (Throwable) -> Throwable = { throwable ->
        setIsRefreshInProgress(false)(Unit)
        throwable
    }

    /**
     * postValue delivers on the main thread later, so value read straight after may still show the
     * old flag.
     */
    fun setIsRefreshInProgress(isRefreshing: Boolean): (Unit) -> Unit =
        { isRefreshInProgressLiveData.postValue(isRefreshing) }

    fun refresh(): (Unit) -> Unit {
        // The condition is evaluated once, when the action is built
        val canRefresh = isRefreshInProgressLiveData.value?.let { !it } ?: false
        val startRefresh = setIsRefreshInProgress(true)
        val fetchData = fetchDataForRefresh()
        return { input -> if (canRefresh) fetchData(startRefresh(input)) }
    }

}
