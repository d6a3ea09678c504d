/*
 * Runs the fifth registration step. It loads post-registration data, collects the user's choices
 * in one mutable RegisterFieldsFifthStep and submits them. getPostRegisterData stores the fetched
 * data, passes its limits to the data factory and publishes the data paired with the field holder.
 * Most setters write into that shared holder and then republish it through registerFields.
 * postRegister sends the collected fields with the affiliate data and reports success or errors
 * through registerResponse, while limit rows from the data factory reach the view through
 * postData.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.RegisterStepFiveDataFactory
import norbevel.novi.sportsbook.managers.AffiliatesManager
import norbevel.novi.sportsbook.models.enums.PostBonusAction
import norbevel.novi.sportsbook.models.registration.RegisterFieldsFifthStep
import norbevel.novi.sportsbook.models.registration.RegisterStepFiveResponse
import norbevel.novi.sportsbook.models.registration.WelcomeBonus
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModelSubmit

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.register.PostRegistrationController
import novi.norbevel.library.account.controllers.register.RegisterStepFiveController
import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.OptionsFavouriteTeam
import novi.norbevel.library.account.models.RegisterOptionModel
import novi.norbevel.library.account.models.limits.ChangeUserLimitRequestModel
import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.UserLimits
import novi.norbevel.library.account.models.registration.PostRegisterData

class RegisterStepFiveViewModel(
    application: VelbetecApplication,
    private val dataFactory: RegisterStepFiveDataFactory
) :
    BaseViewModel(application) {

    /**
     * Set only inside the getPostRegisterData handler; until a response arrives it stays null, and
     * postWelcomeBonus then finds no scheme.
     */
    private var postRegisterData: PostRegisterData? = null
    private val registerFields = MutableLiveData<RegisterFieldsFifthStep>()
    /**
     * This one holder is shared by every setter and read by postRegister, so values from earlier
     * posts stay in it.
     */
    private val registerFieldsFifthStep = RegisterFieldsFifthStep()
    private val registerController: RegisterStepFiveController by lazy { RegisterStepFiveController() }
    private val postRegisterController: PostRegistrationController by lazy { PostRegistrationController() }

    private var postRegisterDataFields =
        MutableLiveData<Pair<PostRegisterData?, RegisterFieldsFifthStep>>()
    private var registerResponse = MutableLiveData<RegisterStepFiveResponse>()
    /**
     * Reused across register attempts, so fields set by one attempt remain until a later one
     * overwrites them.
     */
    private var registerStepFiveResponse = RegisterStepFiveResponse()
    private val affilietsManager: AffiliatesManager =
        AffiliatesManager.shared(getApplication())

    /**
     * Wraps the factory's list of limit rows, produced by initLimits and setLimitFrequency, in a
     * Loaded state.
     */
    override fun postData(data: Any) {
        setViewState(ViewState.Loaded(data))
    }

    fun getPostRegisterData() {
        val response = registerController.response
        // Replaces any earlier subscription to the same response subject
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        // The handler is attached before initRequest and fetchData run, so it is in place when the
        // request starts.
        disposables[key] = response.subscribe { postRegisterDataFetched ->
            postRegisterData = postRegisterDataFetched
            // initLimits runs first, so the limits list is published through postData before the
            // pair is posted.
            initLimits(postRegisterData?.limits)
            postRegisterDataFields.postValue(Pair(postRegisterData, registerFieldsFifthStep))
        }
        // A missing affiliate id or type is sent as an empty string here, whereas postRegister
        // passes them through unchanged.
        registerController.initRequest( affilietsManager.affiliateID.orEmpty(), affilietsManager.affiliateType.orEmpty())
        registerController.fetchData()
    }

    fun observeFields(owner: LifecycleOwner, observer: Observer<RegisterFieldsFifthStep>) {
        registerFields.observe(owner, observer)
    }

    fun observePostRegisterDataFields(
        owner: LifecycleOwner,
        observer: Observer<Pair<PostRegisterData?, RegisterFieldsFifthStep>>
    ) {
        // A new LiveData is created on each call, so observers of the previous instance get no
        // further values, and nothing posted earlier is replayed.
        postRegisterDataFields = MutableLiveData()
        postRegisterDataFields.observe(owner, observer)
    }

    fun observeErrorFields(
        owner: LifecycleOwner,
        observer: Observer<RegisterStepFiveResponse>
    ) {
        // As with the post-register fields, each call replaces the LiveData, dropping earlier
        // observers and any earlier value.
        registerResponse = MutableLiveData()
        registerResponse.observe(owner, observer)
    }

    override fun stopObservation(owner: LifecycleOwner) {
        registerFields.removeObservers(owner)
        registerResponse.removeObservers(owner)
        super.stopObservation(owner)
    }

    private fun postDataFields() {
        // LiveData.postValue delivers on the main thread, so several quick setter calls may reach
        // observers as one update, each carrying the same holder.
        registerFields.postValue(registerFieldsFifthStep)
    }

    fun postFavouriteTeamCompleted(favouriteTeam: OptionsFavouriteTeam?) {
        registerFieldsFifthStep.isFavouriteTeamCompleted = true
        registerFieldsFifthStep.favouriteTeam = favouriteTeam?.caption
        // The option value must parse as an Int: "12" gives 12, while "abc" or a null team gives
        // null.
        registerFieldsFifthStep.favouriteTeamId = favouriteTeam?.value?.toIntOrNull()
        postDataFields()
    }

    fun postDocumentType(documentType: RegisterOptionModel?) {
        registerFieldsFifthStep.isDocumentTypeCompleted = true
        // The whole option is kept; postRegister later turns its value into an Int with toInt.
        registerFieldsFifthStep.documentOption = documentType
        postDataFields()
    }

    fun postWelcomeBonus(id: Int) {
        // For example, with schemes of ids 3 and 7, postWelcomeBonus(7) picks the scheme with id
        // 7, and its type string is then matched against WelcomeBonus constant names.
        val bonus = postRegisterData?.schemes?.firstOrNull { it.bonusSchemeId == id }
        // A scheme type that matches no WelcomeBonus constant leaves the bonus null. An unknown
        // id leaves the bonus, sysname and text null.
        val type = bonus?.type?.let { type -> WelcomeBonus.values().firstOrNull { it.name == type } }
        registerFieldsFifthStep.welcomeBonus = type
        registerFieldsFifthStep.welcomeBonusSysname = bonus?.sysname
        // Takes the text of the first scheme whose type equals the resolved constant's name; when
        // several schemes share a type, this may be a different scheme than the one with the given
        // id.
        registerFieldsFifthStep.textBonusScheme =
            postRegisterData?.schemes?.filter { it.type == type?.name }?.map { it.text }?.firstOrNull()
        postDataFields()
    }

    fun postLimit() {
        // Replaces any limits set earlier through postLimits with the factory's current submitted
        // limits.
        registerFieldsFifthStep.limits = dataFactory.getSubmittedLimits()
        postDataFields()
    }

    fun postDocumentCode(documentCode: String?) {
        registerFieldsFifthStep.isDocumentCodeCompleted = true
        registerFieldsFifthStep.documentCode = documentCode
        postDataFields()
    }

    fun postDocumentError() {
        // Only the completed flag is cleared; the earlier documentCode stays in the holder and
        // postRegister still sends it.
        registerFieldsFifthStep.isDocumentCodeCompleted = false
        postDataFields()
    }

    fun postRegister() {
        val response = postRegisterController.response
        // Replaces any earlier subscription to the same response subject
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        // The lambda parameter shadows the field, so the field is reached through
        // this.registerResponse below.
        disposables[key] = response.subscribe { registerResponse ->
            val result = registerResponse.first
            val error = registerResponse.second

            if (error != null) {
                registerStepFiveResponse.isSuccessFull = false
                // The message shown is the error object's toString text.
                registerStepFiveResponse.genericErrorMessage = error.toString()
                this.registerResponse.postValue(registerStepFiveResponse)
            } else {
                if (result?.success == true) {
                    registerStepFiveResponse.isSuccessFull = true
                    this.registerResponse.postValue(registerStepFiveResponse)
                } else {
                    // Error fields are merged into the shared response object. The isSuccessFull
                    // flag from an earlier attempt is left as it was in this branch.
                    registerStepFiveResponse =
                        dataFactory.manageResponseErrors(result, registerStepFiveResponse)
                    this.registerResponse.postValue(registerStepFiveResponse)
                }
            }
        }
        // A null document option sends null; otherwise its value must be a numeric string for
        // toInt.
        postRegisterController.initRequest(
            registerFieldsFifthStep.favouriteTeamId,
            registerFieldsFifthStep.documentOption?.value?.toInt(),
            registerFieldsFifthStep.documentCode,
            registerFieldsFifthStep.welcomeBonusSysname,
            registerFieldsFifthStep.limits,
            registerFieldsFifthStep.offerEmail,
            registerFieldsFifthStep.offerCall,
            registerFieldsFifthStep.offerSms,affilietsManager.affiliateID, affilietsManager.affiliateType
        )
        postRegisterController.fetchData()
    }

    /**
     * The three offer setters do not republish the holder; their values are read only when
     * postRegister builds the request.
     */
    fun postOfferEmail(checked: Boolean) {
        registerFieldsFifthStep.offerEmail = checked
    }

    fun postOfferSms(checked: Boolean) {
        registerFieldsFifthStep.offerSms = checked
    }

    fun postOfferCall(checked: Boolean) {
        registerFieldsFifthStep.offerCall = checked
    }

    /**
     * Returns a function, so calling postLimits() alone changes nothing until that function is
     * invoked with a model.
     */
    fun postLimits() = { limits: ChangeUserLimitRequestModel ->
        registerFieldsFifthStep.limits = limits
    }

    /**
     * Reads configuration and session each time the returned lambda runs, and the first matching
     * branch wins. If checkAge is true and the status is OK, the result is DEPOSIT even when both
     * ixrerex flags are set. If checkAge is false and both ixrerex flags are true, the result is
     * VERIFICATION. With no configuration every flag is false, so the result is FINISH.
     */
    fun handlePostBonusAction(): (Unit) -> PostBonusAction = {
        val checkAge =
            NoviAccountStorage.shared.configuration?.genericSiteFlowsSettings?.checkAge ?: false
        val documentStatus =
            DocumentStatus.getStatus(NoviAccountStorage.shared.userSession?.documentsVerification?.age)
        val ixrerex =
            NoviAccountStorage.shared.configuration?.userValidationAppSettings?.ixrerex ?: false
        val ixrerexRegFlow =
            NoviAccountStorage.shared.configuration?.genericSiteFlowsSettings?.ixrerexRegFlow ?: false
        val depositRegFlow =
            NoviAccountStorage.shared.configuration?.genericSiteFlowsSettings?.depositRegFlow ?: false

        when {
            checkAge && documentStatus == DocumentStatus.OK -> PostBonusAction.DEPOSIT
            ixrerex && ixrerexRegFlow -> PostBonusAction.VERIFICATION
            depositRegFlow -> PostBonusAction.DEPOSIT
            else -> PostBonusAction.FINISH
        }
    }

    /**
     * The when has no else branch, so it covers every PostBonusAction constant; each maps to a
     * string resource id for the button.
     */
    fun getButtonTitle() = { state: PostBonusAction ->
        when (state) {
            PostBonusAction.DEPOSIT -> R.string.DEPOSIT
            PostBonusAction.VERIFICATION -> R.string.KYCVerification
            PostBonusAction.FINISH -> R.string.betslip_btn_continue
        }
    }

    /**
     * A frequency change rebuilds the factory list and republishes it as a Loaded state.
     */
    fun setLimitFrequency(limitFrequency: LimitFrequency?) {
        dataFactory.setLimitFrequency(limitFrequency)
        postData(dataFactory.fetchList())
    }

    /**
     * Called only from the getPostRegisterData handler, with the limits that came back in that
     * response.
     */
    private fun initLimits(userLimits: UserLimits?) {
        dataFactory.setUserLimits(userLimits)
        postData(dataFactory.fetchList())
    }

    /**
     * Stores the new limits in the factory, then runs submitTapped's lambda so the factory's
     * submitted limits are copied into the holder.
     */
    fun setSubmittedLimit() = { newUserLimits: LimitViewModelSubmit? ->
        dataFactory.setNewUserLimits(newUserLimits)
        submitTapped()(Unit)
    }

    /**
     * Unlike postLimit, this path writes the limits into the holder without posting
     * registerFields.
     */
    fun submitTapped() = { _: Unit ->
        dataFactory.getSubmittedLimits().let { postLimits()(it) }
    }
}
