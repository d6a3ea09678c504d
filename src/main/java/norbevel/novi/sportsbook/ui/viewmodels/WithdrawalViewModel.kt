/*
 * Loads the pending withdrawals and cancels one, all through BaseViewModel's viewState. A
 * successful cancel leads straight back into a fresh load. Both controllers are lazy and are
 * destroyed when observation stops.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.WithdrawalDataFactory
import norbevel.novi.sportsbook.models.PendingWithdrawalItem
import novi.norbevel.library.account.controllers.CancelWithdrawController
import novi.norbevel.library.account.controllers.PendingWithdrawsController

/**
 * Pending withdrawals of the user: posts them as ViewState.Loaded rows and cancels one by its
 * payment action id. Server errors come through observeErrors as ViewState.Error. The data
 * factory's rows are for the Compose withdraw screens; this screen shows PendingWithdrawalItem rows.
 */
class WithdrawalViewModel(
    application: VelbetecApplication,
    @Suppress("UNUSED_PARAMETER") dataFactory: WithdrawalDataFactory
) : BaseViewModel(application) {

    private val pendingWithdrawsController by lazy { PendingWithdrawsController() }
    private val cancelWithdrawController by lazy { CancelWithdrawController() }

    fun getPendingWithdrawals() {
        observeErrors()
        // A response without pendingWithdraws shows as an empty list rather than an error.
        disposable(pendingWithdrawsController.response) { response ->
            viewState = ViewState.Loaded(response.pendingWithdraws?.map { PendingWithdrawalItem(it) } ?: listOf<PendingWithdrawalItem>())
        }
        pendingWithdrawsController.fetchData()
    }

    /** Cancels the withdrawal, then calls [onCancelled] and loads the list again. */
    fun cancelWithdrawal(id: Int, onCancelled: () -> Unit) {
        // The reload runs only after the cancel response arrives, so the new list already reflects
        // the cancel. onCancelled runs before it.
        disposable(cancelWithdrawController.response) {
            onCancelled()
            // This also calls observeErrors again and subscribes to the list response again.
            getPendingWithdrawals()
        }
        // The id is the withdrawal's payment action id, sent as the cancel request.
        cancelWithdrawController.initRequest(id)
        cancelWithdrawController.fetchData()
    }

    override fun stopObservation(owner: androidx.lifecycle.LifecycleOwner) {
        super.stopObservation(owner)
        pendingWithdrawsController.destroy()
        cancelWithdrawController.destroy()
    }
}
