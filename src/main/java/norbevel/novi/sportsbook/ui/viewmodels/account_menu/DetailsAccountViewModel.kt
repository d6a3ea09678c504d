/*
 * Drives the account details screen: it starts the account-details and complaint-search requests,
 * keeps their latest replies, and turns each user event and server reply into a new
 * DetailsAccountViewFactoryModel posted as ViewState.Loaded. Most events follow one path: a
 * handler taken from dataFactory turns the event into a new state, fetchViewModels() maps that
 * state to a view model, and postData publishes it. A Save click is routed by its FlowTriggered to
 * a private call builder, which reads the user's entries from dataFactory, fills a controller with
 * initRequest and then calls fetchData. setLogOut must run before a timeout, self-exclusion or
 * closure request can succeed, because the lateinit performLogOut is read on success.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.fragments.compose.user_menu.DetailsAccountFragment
import norbevel.novi.sportsbook.models.account_menu.AccountLimitModel
import norbevel.novi.sportsbook.models.account_menu.ChangePasswordModel
import norbevel.novi.sportsbook.models.account_menu.DetailsAccountViewFactoryModel
import norbevel.novi.sportsbook.utils.extensions.isGreaterThan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.account.controllers.BettingTimeOutController
import novi.norbevel.library.account.controllers.ResetPasswordController
import novi.norbevel.library.account.controllers.SelfExclusionController
import novi.norbevel.library.account.controllers.SetGDPRSettingsController
import novi.norbevel.library.account.controllers.depositLimits.RequestLimitsCancelController
import novi.norbevel.library.account.controllers.limits.ChangeAccountLimitController
import novi.norbevel.library.account.controllers.userAccount.AccountDetailsController
import novi.norbevel.library.account.controllers.userAccount.ChangeMTRealityCheckController
import novi.norbevel.library.account.controllers.userAccount.ChangeRealityCheckIntervalController
import novi.norbevel.library.account.controllers.userAccount.CloseUserAccountController
import novi.norbevel.library.account.controllers.userAccount.SearchZendeskTicketComplainController
import novi.norbevel.library.account.controllers.userAccount.SetContactSettingsController
import novi.norbevel.library.account.controllers.userAccount.SetWithdrawCancellationController
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.sportsbook.internal.models.SearchComplaintsResults
import novi.norbevel.library.account.models.limits.SingleChangeLimit

/**
 * The pipelines carry the screen's user events as observable streams tied to the fragment's
 * lifecycle; dataFactory holds the editable screen state and hands out both the event handlers and
 * the view-model builder.
 */
class DetailsAccountViewModel(
    app: Application,
    pipelines: DetailsAccountPipelines,
    internal val dataFactory: DetailsAccountDataFactory
) : BaseViewModel<DetailsAccountPipelines, DetailsAccountViewFactoryModel>(
    app, pipelines
) {
    //====================================Properties====================================//
    private var accountDetailsModelResponse: AccountDetailsModel? = null
    /**
     * Both cached replies are passed to dataFactory.updateModels on every postData() call. The
     * complaints reply is only replaced by one whose results list is non-empty, so an empty later
     * page keeps the earlier results.
     */
    private var accountSearchComplaintsResponse: SearchComplaintsResults? = null

    /**
     * Reading this before setLogOut has run throws UninitializedPropertyAccessException. It is
     * invoked with Unit only when a timeout, self-exclusion or closure reply has success == true.
     */
    private lateinit var performLogOut: (Unit) -> Unit

    //====================================Controllers===================================//
    private val acountDetailsContoller: AccountDetailsController by lazy { AccountDetailsController() }
    /**
     * Each controller is built by lazy on first access, so one the user never triggered is still
     * created when removeObservations calls destroy on it.
     */
    private val resetPasswordController: ResetPasswordController by lazy { ResetPasswordController() }
    private val bettingTimeOutController: BettingTimeOutController by lazy { BettingTimeOutController() }
    private val selfExclusionController: SelfExclusionController by lazy { SelfExclusionController() }
    private val closeUserAccountController: CloseUserAccountController by lazy { CloseUserAccountController() }
    private val requestLimitsCancelController: RequestLimitsCancelController by lazy { RequestLimitsCancelController() }
    private val changeLimitsController: ChangeAccountLimitController by lazy { ChangeAccountLimitController() }
    private val changeRealityCheckIntervalController: ChangeRealityCheckIntervalController by lazy { ChangeRealityCheckIntervalController() }
    private val changeMTRealityCheckController: ChangeMTRealityCheckController by lazy { ChangeMTRealityCheckController() }
    private val changeContactSettingsController: SetContactSettingsController by lazy { SetContactSettingsController() }
    private val setGDPRSettingsController: SetGDPRSettingsController by lazy { SetGDPRSettingsController() }
    private val setWithdrawCancellationController: SetWithdrawCancellationController by lazy { SetWithdrawCancellationController() }
    /**
     * Configured both at start and on every pagination event with the current
     * dataFactory.accountListModelIndex and the same second argument, 20.
     */
    private val searchZendeskTicketComplainController: SearchZendeskTicketComplainController by lazy { SearchZendeskTicketComplainController() }

    //====================================Lifecycle====================================//
    override fun fetchData() {
        super.fetchData()
        // The search request is configured on the calling thread before the coroutine starts, so
        // the fetch inside the coroutine always sees these arguments.
        searchZendeskTicketComplainController.initRequest(
            dataFactory.accountListModelIndex,
            20
        )
        // The two fetches are issued one after the other in one coroutine on the IO dispatcher.
        // Their replies come back through the controllers' response streams observed in
        // startObserversWithLifeCycle, not through a return value.
        CoroutineScope(Dispatchers.IO).launch {
                acountDetailsContoller.fetchData()
                searchZendeskTicketComplainController.fetchData()
        }
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        // Runs after the base class has stopped observing, so the controllers are torn down once
        // nothing is listening to them.
        removeObservations()
    }

    //====================================Public-Functions====================================//
    fun initNeedItStrings(other: String, unlimited: String) {
        // Hands the localized captions for the spinner's "other" and "unlimited" entries to the
        // data factory, so they can be matched against what the user picks.
        dataFactory.updateSpinnerOtherValueToCorrectLanguage(other, unlimited)
    }

    fun setLogOut(performLogOut: (Unit) -> Unit) {
        this.performLogOut = performLogOut
    }

    //=================================Attach-When-Fragment-Available===================================//

    fun startObserversWithLifeCycle(owner: DetailsAccountFragment) {
        /**Handle API CALLS*/
        disposable(bettingTimeOutController.response) { model ->
            if (model.success == true) performLogOut(Unit)
            else {
                // A failed or unanswered timeout reply becomes a (flow, success, message) triple,
                // with null success read as false and null message as empty. The factory's
                // response-error handler turns it into a state that fetchViewModels renders.
                val updateData =
                    Triple(FlowTriggered.TimeOut, model.success ?: false, model.message ?: "")
                val handleResponseError = dataFactory.getHandleResponseError()
                postData(dataFactory.fetchViewModels()(handleResponseError(updateData)))
            }
        }
        // Same split as the timeout reply: success == true logs out, anything else is rendered
        // through the error handler tagged SelfExclusion.
        disposable(selfExclusionController.response) { model ->
            if (model.success == true) performLogOut(Unit)
            else {
                val updateData =
                    Triple(FlowTriggered.SelfExclusion, model.success ?: false, model.message ?: "")
                val handleResponseError = dataFactory.getHandleResponseError()
                postData(dataFactory.fetchViewModels()(handleResponseError(updateData)))
            }
        }
        // Same split again, tagged AccountClosure; a successful closure ends the session through
        // performLogOut.
        disposable(closeUserAccountController.response) { model ->
            if (model.success == true) performLogOut(Unit)
            else {
                val updateData =
                    Triple(FlowTriggered.AccountClosure, model.success ?: false, model.message ?: "")
                val handleResponseError = dataFactory.getHandleResponseError()
                postData(dataFactory.fetchViewModels()(handleResponseError(updateData)))
            }
        }
        // Unlike the three account-management replies, a password reset never logs out: success
        // and failure both go through the error handler, which decides what to show from the
        // success flag.
        disposable(resetPasswordController.response) { model ->
            val updateData = Triple(FlowTriggered.ChangePassword, model.success ?: false, model.message
                ?: "")
            val handleResponseError = dataFactory.getHandleResponseError()
            postData(dataFactory.fetchViewModels()(handleResponseError(updateData)))
        }

        /**=====================Initial Data fetching======================*/

        dispatchGroupDisposable(acountDetailsContoller.response) {
            // Stored first so that later postData() calls hand the fresh details to
            // dataFactory.updateModels.
            accountDetailsModelResponse = it
            postDispatchData()
        }

        dispatchGroupDisposable(searchZendeskTicketComplainController.response) { model ->
            if (model.results?.isNotEmpty() == true)
                // A null or empty results list leaves the previous result in place, but
                // postDispatchData below still runs either way.
                accountSearchComplaintsResponse = model
            postDispatchData()
        }

        /**=========================Dispatchers Observation================================*/

        pipelines.expandCollapseEvent.observe(owner){
            // The observers from here on share one shape: take a handler function from
            // dataFactory, apply it to the event to get a new state, map that state through
            // fetchViewModels, and post the result.
            val getHandlers = dataFactory::getExpandCollapseHandler
            val newState = getHandlers()(it)
            val getViewModels = dataFactory::fetchViewModels
            postData(getViewModels()(newState))
        }

        pipelines.checkBoxClicked.observe(owner) {
            val getHandlers = dataFactory::getCheckBoxHandler
            val newState = getHandlers()(it)
            val getViewModels = dataFactory::fetchViewModels
            postData(getViewModels()(newState))
        }

        pipelines.focusLostRunValidation.observe(owner) {
            val getHandlers = dataFactory::getInputsValidator
            val newState = getHandlers()(it)
            val getViewModels = dataFactory::fetchViewModels
            postData(getViewModels()(newState))
        }

        pipelines.userInputLimitsHandler.observe(owner){
            val getHandlers = dataFactory::getUserInputText
            val newState = getHandlers()(it)
            val getViewModels = dataFactory::fetchViewModels
            postData(getViewModels()(newState))
        }

        pipelines.spinnerClicked.observe(owner){
            val getHandlers = dataFactory::getSpinnerSelectionHandler
            val newState = getHandlers()(it)
            val getViewModels = dataFactory::fetchViewModels
            postData(getViewModels()(newState))
        }

        // The event carries a Pair of an Int and the limit section's flow; a fresh cancellation
        // handler is built for each event.
        pipelines.cancelLimits.observe(owner){ activeLimitsData ->
           requestLimitCancellation()(activeLimitsData)
        }

        // Re-reads accountListModelIndex when the event fires. Unlike the first fetch, this
        // request is not wrapped in an IO coroutine.
        pipelines.fetchPagination.observe(owner){
            searchZendeskTicketComplainController.initRequest(dataFactory.accountListModelIndex, 20)
            searchZendeskTicketComplainController.fetchData()
        }

        //==================Click Operation=================//
        pipelines.buttonClicked.observe(owner) { pair ->
            val isSaveButton: (Pair<FlowTriggered, ButtonClicked>) -> Boolean = { it.second == ButtonClicked.Save }
            // Each button event is tested against both predicates. Because ButtonClicked has only
            // Save and Cancel, exactly one handler runs per event; both handler lambdas are
            // rebuilt on every click.
            val isCancelButton: (Pair<FlowTriggered, ButtonClicked>) -> Boolean = { it.second == ButtonClicked.Cancel }
            listOf(isSaveButton to saveButtonHandling(),
                isCancelButton to cancelButtonHandling()).forEach { (check, run) ->
                if (check(pair)) run(pair)
            }
        }

        // Password field edits go through the same handler-then-render path as the other input
        // events.
        pipelines.passwordValue.observe(owner) {
                val getHandlers = dataFactory::getPasswordsInputHandling
                val newState = getHandlers()(it)
                val getViewModels = dataFactory::fetchViewModels
                postData(getViewModels()(newState))
        }

        //Notify UI for completion of all calls
        dispatchGroup?.apply {
            // The notify callback clears dispatchGroup before posting, so on a later start this
            // block sees null and registers nothing.
            notify {
                dispatchGroup = null
                postDispatchData()
            }
        }
    }

    /**
     * Detaches only the nine pipeline observers; the controller-response subscriptions made with
     * disposable are left as they are.
     */
    fun removeObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner){
        pipelines.expandCollapseEvent.removeObservers(viewLifecycleOwner)
        pipelines.buttonClicked.removeObservers(viewLifecycleOwner)
        pipelines.passwordValue.removeObservers(viewLifecycleOwner)
        pipelines.checkBoxClicked.removeObservers(viewLifecycleOwner)
        pipelines.focusLostRunValidation.removeObservers(viewLifecycleOwner)
        pipelines.userInputLimitsHandler.removeObservers(viewLifecycleOwner)
        pipelines.spinnerClicked.removeObservers(viewLifecycleOwner)
        pipelines.cancelLimits.removeObservers(viewLifecycleOwner)
        pipelines.fetchPagination.removeObservers(viewLifecycleOwner)
    }

    //====================================Private-Functions====================================//
    /**Handlers*/

    ////==============================Save Button==============================////

    private fun saveButtonHandling():(Pair<FlowTriggered, ButtonClicked>) -> Unit {
        // Example: Pair(DepositLimits, Save) calls makeLimitsCallIfNeedIt(DepositLimits). The
        // three ChangePassword field flows and Unknown reach the else branch and do nothing.
        return {
            val flowClicked = it.first
            when (flowClicked) {
                FlowTriggered.ChangePassword -> {
                    makeResetPasswordCallIfNeedIt()
                }
                FlowTriggered.PrivacySettings -> {
                    makePrivateSettingsCall()
                }
                FlowTriggered.DepositLimits, FlowTriggered.TimeLimits, FlowTriggered.LossLimits  -> {
                    makeLimitsCallIfNeedIt(flowClicked)
                }
                FlowTriggered.CasinoPlayTimeReminder -> {
                    makeCasinoPlaytimeCall()
                }
                FlowTriggered.CasinoRealityCheck -> {
                    makeCasinoRealityCheckCall()
                }
                FlowTriggered.CommunicationSettings -> {
                    makeCommunicationSettingsCall()
                }
                FlowTriggered.Withdrawal -> makeWithdrawSettingsCall()
                FlowTriggered.TimeOut,
                FlowTriggered.SelfExclusion,
                FlowTriggered.AccountClosure ->  makeAccountManagementCallIfNeedIt(flowClicked)
                else -> {}
            }
        }
    }

    ////==============================ReSet Password==============================////


    private fun makeResetPasswordCallIfNeedIt(){
        // The factory's checker maps Unit to a Pair of an error flag and the entered password
        // model, which resetPassword consumes.
        val check = dataFactory::getPasswordErrorChecking
        resetPassword(check()(Unit))
    }

    /**
     * On an error flag it re-renders the current view models without sending a request. Otherwise
     * it fills and sends the request, and a null model sends three empty strings.
     */
    private val resetPassword: (Pair<Boolean, ChangePasswordModel?>) -> Unit = {
        val isError = it.first
        val passwordModel = it.second
        if(isError)
            postData(dataFactory.fetchViewModels()(Unit))
        else resetPasswordController.apply {
            initRequest(
                passwordModel?.currentPassword ?: "",
                passwordModel?.newPassword ?: "",
                passwordModel?.confirmPassword ?: ""
            )
            fetchData()
        }
    }

    ////==============================Private Settings==============================////

    private fun makePrivateSettingsCall() {
        // The reply subscription is made before the request is sent, so a listener is already in
        // place when the reply arrives. The factory's reset function maps the reply to a new
        // state.
        disposable(setGDPRSettingsController.response) {
                    val reset = dataFactory::getResetPrivacyModels
                    val update = reset()(it)
                    val getViewModels = dataFactory::fetchViewModels
                    postData(getViewModels()(update))
                }
        // The factory returns two nullable booleans; a null one is sent as false.
        val (se, ne) = dataFactory.fetchGdprData()
        setGDPRSettingsController.apply {
            initRequest(
                se ?: false,
                ne ?: false
            )
            fetchData()
        }
    }

    ////==============================WithDraw Settings==============================////

    private fun makeWithdrawSettingsCall() {
        disposable(setWithdrawCancellationController.response) {
                    val reset = dataFactory::getResetWithdrawSettings
                    val update = reset()(it)
                    val getViewModels = dataFactory::fetchViewModels
                    postData(getViewModels()(update))
                }

        // The request is sent only when isOpen is not true, so null and false both send. With
        // isOpen == true the subscription above is still made but no request goes out.
        val (toa, isOpen) = dataFactory.fetchWithdrawData()
        if (isOpen != true)
            setWithdrawCancellationController.apply {
                initRequest(toa)
                fetchData()
            }
    }

    ////==============================Account Management==============================////

    private fun makeAccountManagementCallIfNeedIt(flowClicked: FlowTriggered){
        // The factory's empty-password check maps the flow to a Pair: true first lets the request
        // go out, and the Int? second is handed to the error path.
        val extraValidation = dataFactory::getPasswordEmptyCheck
        val executionFactory = accountManagement(flowClicked)
        executionFactory(extraValidation()(flowClicked))
    }

    private fun accountManagement(flowClicked: FlowTriggered):(Pair<Boolean, Int?>) -> Unit{
        return {
            if (it.first) {
                // A null model still sends the request, with every text field falling back to an
                // empty string.
                val accountModel = dataFactory.getAccountManagementModel(flowClicked)
                when (flowClicked) {
                    FlowTriggered.TimeOut -> {
                        bettingTimeOutController.apply {
                            initRequest(
                                accountModel?.selectedValueSysname ?: "",
                                accountModel?.passWordValue ?: ""
                            )
                            fetchData()
                        }
                    }
                    FlowTriggered.SelfExclusion -> {
                        selfExclusionController.apply {
                            initRequest(
                                accountModel?.selectedValueSysname ?: "",
                                accountModel?.passWordValue ?: ""
                            )
                            fetchData()
                        }
                    }
                    // Closure sends the duration option as well. A date is added only when
                    // shouldShowDatesSelection is true; a null model or a false flag sends null.
                    FlowTriggered.AccountClosure -> {
                        closeUserAccountController.apply {
                            initRequest(
                                accountModel?.durationOptionsSelectedSysname ?: "",
                                accountModel?.selectedValueSysname ?: "",
                                accountModel?.passWordValue ?: "",
                                if (accountModel?.shouldShowDatesSelection == true)
                                    dataFactory.getDateOrNull() else null
                            )
                            fetchData()
                        }
                    }
                    else -> { }
                }
            } else {
                // postError(flow) returns a function that takes the Int? from the check and yields
                // the error state to render.
                val errorSettings = dataFactory.postError(flowClicked)
                val getViewModels = dataFactory::fetchViewModels
                postData(getViewModels()(errorSettings(it.second)))
            }
        }
    }

    ////==============================Limits Section==============================////

    private fun makeLimitsCallIfNeedIt(flowClicked: FlowTriggered){
        val extraValidation = dataFactory::getPasswordEmptyCheck
        val onSuccess = accountLimitsCall(flowClicked)
        // The password check result is passed through the flow's extraLimitsValidation function,
        // and that function's Pair decides whether accountLimitsCall sends anything.
        onSuccess(dataFactory.extraLimitsValidation(flowClicked)(extraValidation()(flowClicked)))
    }


    private fun accountLimitsCall(flowClicked: FlowTriggered):(Pair<Boolean, Int?>) -> Unit {
        return {
            if (it.first) {
                // May be null; then all three limits below are null.
                val submittedData = dataFactory.getAccountLimitsModel(flowClicked)
                // A period with no matching row gives null, and so does a row left unticked.
                val dailyLimit : Int? = submittedData?.limitsModels?.find { it.innerFlow == InnerFlowTriggered.Daily }?.let { limitModel ->
                    val needit = dataFactory.checkExtraTextValue(flowClicked, InnerFlowTriggered.Daily)
                    // A null from the filter skips the flow's extra-text function. Otherwise that
                    // function maps the amount to the Int? that is sent.
                    filterTheCorrectValue(limitModel)?.let(needit)
                }
                val weeklyLimit : Int? = submittedData?.limitsModels?.find { it.innerFlow == InnerFlowTriggered.Weekly }?.let { limitModel ->
                    val needit = dataFactory.checkExtraTextValue(flowClicked, InnerFlowTriggered.Weekly)
                    filterTheCorrectValue(limitModel)?.let(needit)
                }
                val monthlyLimit : Int? = submittedData?.limitsModels?.find { it.innerFlow == InnerFlowTriggered.Monthly }?.let { limitModel ->
                    val needit = dataFactory.checkExtraTextValue(flowClicked, InnerFlowTriggered.Monthly)
                    filterTheCorrectValue(limitModel)?.let(needit)
                }


                // Only a non-null limit can block the request: a null one gives null == false,
                // which is false. Example: daily null, weekly 0 blocks and only re-renders if
                // isGreaterThan(0) yields false for 0; daily null, weekly 50, monthly null goes on
                // to send.
                if(dailyLimit?.isGreaterThan(0) == false || weeklyLimit?.isGreaterThan(0) == false || monthlyLimit?.isGreaterThan(0) == false){
                    postData(dataFactory.fetchViewModels()(Unit))
                }
                else{
                    // Subscribed right before the request; its reply is tagged with the limit flow
                    // that triggered it.
                    disposable(changeLimitsController.response) { response ->
                        val updateData = Triple(flowClicked, response.success ?: false, response.message ?: "")
                        val handleResponseError = dataFactory.getHandleResponseError()
                        postData(dataFactory.fetchViewModels()(handleResponseError(updateData)))
                    }

                    changeLimitsController.apply {
                        // The three limits go out as they are, so a period the user left out is
                        // sent as null. The limit type comes from the flow, and a missing password
                        // is sent as an empty string.
                        initRequest(
                            SingleChangeLimit(
                                dailyLimit,
                                weeklyLimit,
                                monthlyLimit
                            ),
                            dataFactory.fetchLimitType(flowClicked),
                            submittedData?.passWordValue ?: ""
                        )
                        fetchData()
                    }
                }
            } else {
                val errorSettings = dataFactory.postError(flowClicked)
                val getViewModels = dataFactory::fetchViewModels
                // Renders the error state for the flow, using the Int? carried by the failed
                // validation.
                postData(getViewModels()(errorSettings(it.second)))
            }
        }
    }

    // Resolves the amount a ticked limit row holds: the typed amount when "other" is picked in
    // its spinner, the picked caption otherwise; a row left unticked sends none
    private val filterTheCorrectValue:(AccountLimitModel) -> Int? = CorrectValueFilter

    private fun requestLimitCancellation():(Pair<Int, FlowTriggered>) -> Unit{
        return {
            // Subscribed even when the request is skipped because the flow has no limit type.
            disposable(requestLimitsCancelController.response) { response ->
                val updateData = Triple(it.second, response.success ?: false, response.message ?: "")
                val handleResponseError = dataFactory.getHandleResponseError()
                postData(dataFactory.fetchViewModels()(handleResponseError(updateData)))
            }
            requestLimitsCancelController.apply {
                // The Int from the event is sent together with the limit filter type that the data
                // factory derives from the flow; a flow without a limit type sends nothing.
                initRequest(it.first to (dataFactory.getConvertToNeedItFilterType()(it.second) ?: return@apply))
                fetchData()
            }
        }
    }

    ////==============================Casino Play time==============================////

    private fun makeCasinoPlaytimeCall(){
        // The reply is paired with its flow because getResetCashedCasinoModels also serves the
        // reality-check section and needs to know which one answered.
        disposable(changeRealityCheckIntervalController.response) {
            val flowClicked = FlowTriggered.CasinoPlayTimeReminder to it
            val getHandler = dataFactory::getResetCashedCasinoModels
            val execution = getHandler()(flowClicked)
            val getViewModels = dataFactory::fetchViewModels
            postData(getViewModels()(execution))
        }

        changeRealityCheckIntervalController.apply {
            // With no selection for the section, an empty string is sent.
            initRequest(dataFactory.getCasinoSelected(FlowTriggered.CasinoPlayTimeReminder) ?: "")
            fetchData()
        }
    }

    ////==============================Casino Reality Check==============================////

    private fun makeCasinoRealityCheckCall(){
        // Same reply path as the play-time reminder, tagged CasinoRealityCheck.
        disposable(changeMTRealityCheckController.response) {
            val flowClicked = FlowTriggered.CasinoRealityCheck to it
            val getHandler = dataFactory::getResetCashedCasinoModels
            val execution = getHandler()(flowClicked)
            val getViewModels = dataFactory::fetchViewModels
            postData(getViewModels()(execution))
        }

        changeMTRealityCheckController.apply {
            initRequest(dataFactory.getCasinoSelected(FlowTriggered.CasinoRealityCheck) ?: "")
            fetchData()
        }
    }

    ////==============================Communication Settings==============================////

    private fun makeCommunicationSettingsCall(){
        disposable(changeContactSettingsController.response) {
            val getHandler = dataFactory::getResetCommunicationModels
            val execution = getHandler()(it)
            val getViewModels = dataFactory::fetchViewModels
            postData(getViewModels()(execution))
        }

        // Each choice is nullable, and a null choice is sent as false.
        val communicationcationSettingsChoices = dataFactory.getCommunicationChoices()
        changeContactSettingsController.apply {
            val email =  communicationcationSettingsChoices.email ?: false
            val sms =  communicationcationSettingsChoices.sms ?: false
            val phoneCall =  communicationcationSettingsChoices.phone ?: false

            // The arguments go in the order email, phone call, SMS, which differs from the order
            // the locals are read in.
            initRequest(email, phoneCall, sms)
            fetchData()
        }
    }

    ////==============================Cancel Button==============================////

    private fun cancelButtonHandling():(Pair<FlowTriggered, ButtonClicked>) -> Unit{
        return {
            // The flow is paired with false and passed to the same handler the expandCollapseEvent
            // observer uses, so Cancel acts like that event with false as its value.
            val flowClicked = it.first to false
            val getHandler = dataFactory::getExpandCollapseHandler
            val execution = getHandler()(flowClicked)
            val getViewModels = dataFactory::fetchViewModels
            postData(getViewModels()(execution))
        }
    }

    //====================================Callbacks====================================//

    override fun postData(){
        // Refreshes the factory with both cached replies, then renders the full view model from
        // Unit input.
        super.postData()
        dataFactory.updateModels(accountDetailsModelResponse, accountSearchComplaintsResponse)
        postData(dataFactory.fetchViewModels()(Unit))
    }

    /**
     * Every state change in this class ends here and is published as ViewState.Loaded.
     */
    internal fun postData(viewModel: DetailsAccountViewFactoryModel){
        handleViewModelState(ViewState.Loaded(viewModel))
    }

    /**
     * Each controller listed here goes through its lazy getter, so one that has never been used is
     * created and then destroyed at once.
     */
    private fun removeObservations() {
        acountDetailsContoller.destroy()
        resetPasswordController.destroy()
        bettingTimeOutController.destroy()
        selfExclusionController.destroy()
        closeUserAccountController.destroy()
        requestLimitsCancelController.destroy()
        changeLimitsController.destroy()
        changeRealityCheckIntervalController.destroy()
        changeMTRealityCheckController.destroy()
        changeContactSettingsController.destroy()
        setGDPRSettingsController.destroy()
        setWithdrawCancellationController.destroy()
    }

    //====================================Enums====================================//
    enum class FlowTriggered {
        /**
         * Tags the screen sections in button events and reply triples. The ChangePassword field
         * entries and Unknown have no Save action here.
         */
        ChangePasswordCurrent, ChangePasswordNewPassWord, ChangePasswordConfirmPassWord, ChangePassword,
        TimeOut, SelfExclusion, AccountClosure, DepositLimits, TimeLimits, LossLimits, CasinoPlayTimeReminder,
        CasinoRealityCheck, CommunicationSettings, PrivacySettings, Withdrawal, Unknown,
    }
    /**
     * In this class only Daily, Weekly and Monthly are used, to pick the rows of a limits section.
     */
    enum class InnerFlowTriggered {
        Daily, Weekly, Monthly, Email, SMS, PhoneCall, MarketingProfiling, SocialMediaCookie,
        AccountClosure, DurationOptionsDay, DurationOptionsMonth, DurationOptionsYear, NoNeed
    }

    enum class ButtonClicked {
        /**
         * These are the only two values the buttonClicked observer tests for, so every button
         * event matches exactly one handler.
         */
        Save, Cancel
    }
}
