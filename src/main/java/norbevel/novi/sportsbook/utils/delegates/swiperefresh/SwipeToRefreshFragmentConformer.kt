/*
 * Connects a fragment's SwipeRefreshLayout to a view model's refresh state: a pull runs the view
 * model's refresh action, and the spinner is stopped whenever the observed in-progress flag
 * becomes false.
 */
package norbevel.novi.sportsbook.utils.delegates.swiperefresh

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

interface SwipeToRefreshFragmentConformer {

    val swipeToRefreshView: SwipeRefreshLayout?

    val isRefreshInProgressObserver: Observer<Boolean> get() = Observer { isRefreshInProgress ->
        if (!isRefreshInProgress) swipeToRefreshView?.isRefreshing = false
    }

    fun observeIsRefreshInProgress(conformer: SwipeToRefreshViewModelConformer, viewLifecycleOwner: LifecycleOwner) {
        conformer.isRefreshInProgressLiveData.observe(viewLifecycleOwner, isRefreshInProgressObserver)
    }

    fun initSwipeRefreshLayout(conformer: SwipeToRefreshViewModelConformer) {
        // refresh() is called again on every pull, so the can-refresh check reads the flag as it
        // is at that moment.
        swipeToRefreshView?.setOnRefreshListener { conformer.refresh()(Unit) }
    }

}
