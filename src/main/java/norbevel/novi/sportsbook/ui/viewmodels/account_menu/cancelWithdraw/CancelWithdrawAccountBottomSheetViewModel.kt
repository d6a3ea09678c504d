/*
 * Drives a bottom sheet that lists pending withdrawals and lets the user pick one to cancel.
 * fetchData subscribes to the pending-withdrawals controller, which fills the shared view-factory
 * model's list through the data factory and reports cool-off status through coolOffPeriod.
 * Checkbox clicks from the pipelines mark the clicked item as the only checked one, refresh the
 * cancel button and store its id. The cancel button sends that id to the cancel controller, whose
 * response reloads the list, records an error message and refreshes user funds. Clicks reach this
 * class only after startObserversWithLifeCycle is called, and stopObservation destroys both
 * controllers and replaces the model.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountBottomSheetPipelines
import norbevel.novi.sportsbook.data_factories.WithdrawalDataFactory
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountBottomSheetViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.Message
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel

import novi.norbevel.library.account.controllers.CancelWithdrawController
import novi.norbevel.library.account.controllers.PendingWithdrawsController
import novi.norbevel.library.account.models.UserCancelWithdrawsPostModel

class CancelWithdrawAccountBottomSheetViewModel(
    app: Application,
    pipelines: CancelWithdrawAccountBottomSheetPipelines,
    val userModel: UserViewModel
) : BaseViewModel<CancelWithdrawAccountBottomSheetPipelines, CancelWithdrawAccountBottomSheetViewFactoryModel>(
    app, pipelines
) {

    /**
     * Id of the last checked withdrawal; it stays 0 until a checkbox click sets it.
     */
    private var idForCancellation = 0
    /**
     * Result text that errorConformer compares against to set the error flag.
     */
    private val messageFromServer = "NotFoundOrNotPending"
    private val dataFactory = WithdrawalDataFactory()
    /**
     * Single mutable model that every conformer writes to; it is handed to the view in fetchData
     * and replaced in clearViewFactoryModel.
     */
    private var model = CancelWithdrawAccountBottomSheetViewFactoryModel()
    private val cancelWithdrawController by lazy { CancelWithdrawController() }
    private val pendingWithdrawsController by lazy { PendingWithdrawsController() }
    val dismissFragment = MutableLiveData<Unit>()
    val coolOffPeriod = MutableLiveData<Boolean>()

    override fun fetchData() {
        getPendingWithdrawals()
        // Runs before the asynchronous list arrives, so with no list yet the cancel button starts
        // disabled and gray, with null text.
        buttonConformer().invoke(Unit)
        handleViewModelState(ViewState.Loaded(model))
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        removeObservations()
    }

    fun startObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        // The lambda reads the field when it fires, so it uses the id stored by the latest click,
        // not the value at subscription time.
        pipelines.cancelButton.observe(viewLifecycleOwner) { cancelWithdrawal(idForCancellation) }
        pipelines.continueToDepositButton.observe(viewLifecycleOwner) { dismissFragment.postValue(Unit) }
        // Order matters: checks are updated first, so buttonConformer sees the newly checked item.
        pipelines.checkBoxClick.observe(viewLifecycleOwner) {
            radioCheckConformer().invoke(it)
            buttonConformer().invoke(Unit)
            setCancellationId(it)
        }
    }

    fun removeObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipelines.continueToDepositButton.removeObservers(viewLifecycleOwner)
        pipelines.cancelButton.removeObservers(viewLifecycleOwner)
        pipelines.checkBoxClick.removeObservers(viewLifecycleOwner)
    }


    private fun getPendingWithdrawals() {
        // Each response replaces the whole list and then re-evaluates the button.
        disposable(pendingWithdrawsController.response) {
            this.model.listOfWithdrawsBottomSheet.value =
                dataFactory.convertWithdrawsBottomSheet(setCoolOffPeriod).invoke(it)
            // The elvis makes a null list count as size 1. A list with one entry, or a null list,
            // posts dismiss, while 0 or 2+ entries keep the sheet open.
            if ((this.model.listOfWithdrawsBottomSheet.value?.size ?: 1) == 1) {
                dismissFragment.postValue(Unit)
            }
            buttonConformer().invoke(Unit)
        }
        pendingWithdrawsController.fetchData()
    }

    /**
     * Given to the data factory as a callback; postValue can be called from any thread.
     */
    private val setCoolOffPeriod = { isCoolOffStillActive: Boolean ->
        coolOffPeriod.postValue(isCoolOffStillActive)
    }

    /**
     * Only the first response element is read, and its id and error flag go into errorMessage. The
     * list row with that id gets the non_combined_color background. An empty response gives id 0
     * and result "", so the flag is false.
     */
    private val errorConformer =
        { it: List<UserCancelWithdrawsPostModel> ->
            val getElementFromList = it.firstOrNull()
            val resultMessage = getElementFromList?.result ?: ""

            val getError = resultMessage == messageFromServer
            val getPaymentActionIdAssosiatedWithRequest = getElementFromList?.paymentActionLogId ?: 0

            this.model.errorMessage.value = Message(
                getPaymentActionIdAssosiatedWithRequest.toString(),
                getError
            )
            this.model.listOfWithdrawsBottomSheet.value
                ?.firstOrNull { it.id == getPaymentActionIdAssosiatedWithRequest }?.backgroundColor?.value =
                R.color.non_combined_color
        }


    private fun setCancellationId(id: Int) {
        this.idForCancellation = id
    }

    /**
     * Subscribes before initRequest and fetchData, so the handler is in place when the response
     * arrives.
     */
    private fun cancelWithdrawal(transactionToCancelIdActioanLog: Int) {
        disposable(cancelWithdrawController.response) {
            getPendingWithdrawals()
            errorConformer.invoke(it)
            userModel.fetchUserFunds()
        }
        cancelWithdrawController.initRequest(transactionToCancelIdActioanLog)
        cancelWithdrawController.fetchData()
    }

    /**
     * map is used only for its side effect of making this a single selection, like radio buttons:
     * clicking 7 in items [3, 7] checks 7 and unchecks 3.
     */
    private fun radioCheckConformer(): (Int) -> Unit = { clickedItem: Int ->
        this.model.listOfWithdrawsBottomSheet
            .value?.map { it.isChecked.value = it.id == clickedItem }
    }

    /**
     * The button is enabled only when some item is checked, showing that item's amount with a
     * petrol background. Otherwise it is gray with null text, and the text color is white in both
     * cases.
     */
    private fun buttonConformer(): (Unit) -> Unit = {
        val getOptionThatUserClicked =
            this.model.listOfWithdrawsBottomSheet.value?.firstOrNull { it.isChecked.value == true }
        val buttonShouldBeEnabled =
            getOptionThatUserClicked != null && this.model.listOfWithdrawsBottomSheet.value != null

        this.model.buttonsConformer.backgroundColorForCancelButton.value =
            if (buttonShouldBeEnabled)
                R.color.colorPetrolBright
            else R.color.casinoHistoryBonusGray

        this.model.buttonsConformer.textForCancelButton.value =
            if (buttonShouldBeEnabled)
                this.model.listOfWithdrawsBottomSheet.value
                    ?.firstOrNull { it.isChecked.value == true }?.amount.toString()
            else null
        this.model.buttonsConformer.textColorForCancelButton.value = R.color.white
        this.model.buttonsConformer.buttonCancelEnabled.value = buttonShouldBeEnabled
    }

    private fun clearViewFactoryModel() {
        this.model = CancelWithdrawAccountBottomSheetViewFactoryModel()
    }

    /**
     * Destroys both controllers, then swaps in a fresh, empty model.
     */
    private fun removeObservations() {
        this.cancelWithdrawController.destroy()
        this.pendingWithdrawsController.destroy()
        clearViewFactoryModel()
    }
}
