/*
 * Loads the user's pending withdrawals, lets the user cancel one, and reports the server's answer
 * through one shared view model. fetchData registers a response handler on the pending-withdraws
 * controller, starts that request, and hands the model to the view as Loaded. The list then
 * reaches the view through the model's own fields, which the response handler sets. The view must
 * call startObserversWithLifeCycle so cancel-button ids reach cancelWithdrawal. Each cancel
 * response refetches the list and updates the error message. stopObservation destroys both
 * controllers.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountPipelines
import norbevel.novi.sportsbook.data_factories.WithdrawalDataFactory
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.Message

import novi.norbevel.library.account.controllers.CancelWithdrawController
import novi.norbevel.library.account.controllers.PendingWithdrawsController
import novi.norbevel.library.account.models.UserCancelWithdrawsPostModel

class CancelWithdrawAccountViewModel(app: Application,pipelines: CancelWithdrawAccountPipelines) : BaseViewModel<CancelWithdrawAccountPipelines, CancelWithdrawAccountViewFactoryModel>(
    app,
    pipelines
)
{
    /**
     * Compared with the first cancel result's text; only an exact match makes the error message
     * visible.
     */
    private val messageFromServer = "NotFoundOrNotPending"
    private val dataFactory = WithdrawalDataFactory()
    /**
     * A var so clearViewFactoryModel can swap it; a new instance reaches the view only when
     * fetchData passes it to handleViewModelState again.
     */
    private var model = CancelWithdrawAccountViewFactoryModel()

    /**
     * Lazy, so each controller is built on first use, not when the view model is built.
     */
    private val cancelWithdrawController: CancelWithdrawController by lazy {
        CancelWithdrawController()
    }

    private val pendingWithdrawsController: PendingWithdrawsController by lazy {
        PendingWithdrawsController()
    }
    /**
     * Fires once for each event on the pipeline's goToSettings; postValue lets it be set from any
     * thread.
     */
    val goToSettings = MutableLiveData<Unit>()


    override fun fetchData() {
        getPendingWithdrawals()
        handleViewModelState(ViewState.Loaded(model))
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        removeObservations()
    }

    /**
     * Given to the data factory while it converts withdrawals; it stores the flag it receives in
     * coolOffMessage.
     */
    private val setCoolOffPeriod: (Boolean) -> Unit = { independentWallet ->
        model.coolOffMessage.value = independentWallet
    }

    // Reports the first result's log id; the message is shown when the server says the withdrawal wasn't found or pending
    private val errorConformer: (List<UserCancelWithdrawsPostModel>) -> Unit = {
        var error = false
        val resultMessage: String = it.firstOrNull()?.result ?: ""
        if ( resultMessage == messageFromServer) {
            error = true
        }
        val paymentActionLogId = it.firstOrNull()?.paymentActionLogId ?: 0
        model.errorMessage.value = Message(
            message = paymentActionLogId.toString(),
            visibility = error
        )
    }

    fun startObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner){
        // Null ids from the cancel button are ignored, so no request is sent.
        pipelines.cancelButton.observe(viewLifecycleOwner) {
            if (it != null) {
                cancelWithdrawal(it)
            }
        }
        pipelines.goToSettings.observe(viewLifecycleOwner) {
            goToSettings.postValue(Unit)

        }
    }

    fun clearViewFactoryModel() {
       model =  CancelWithdrawAccountViewFactoryModel()
    }

    fun removeObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner){
        pipelines.cancelButton.removeObservers(viewLifecycleOwner)
        pipelines.goToSettings.removeObservers(viewLifecycleOwner)

    }

    private fun getPendingWithdrawals() {
        // The handler converts each response through the data factory, which may call
        // setCoolOffPeriod, and stores the result in listOfWithdraws.
        disposable(pendingWithdrawsController.response) {
            model.listOfWithdraws.value = dataFactory.convertWithdraws(setCoolOffPeriod)(it)
        }
        pendingWithdrawsController.fetchData()
    }



    private fun cancelWithdrawal(id: Int) {
        // The list is refetched before the message is set, so the view shows the state after the
        // cancel attempt.
        disposable(cancelWithdrawController.response) {
            getPendingWithdrawals()
            errorConformer(it)
        }

        // initRequest runs before fetchData so the request carries this withdrawal id.
        cancelWithdrawController.initRequest(id)
        cancelWithdrawController.fetchData()
    }

    /**
     * Runs after the base class's stopObservation.
     */
    private fun removeObservations() {
        cancelWithdrawController.destroy()
        pendingWithdrawsController.destroy()
    }

}
