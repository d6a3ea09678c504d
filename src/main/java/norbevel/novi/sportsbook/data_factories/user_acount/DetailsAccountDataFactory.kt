package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.utils.extensions.curriedChain
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.AccountLimitModel
import norbevel.novi.sportsbook.models.account_menu.AccountListPaginationModel
import norbevel.novi.sportsbook.models.account_menu.AccountManagementModel
import norbevel.novi.sportsbook.models.account_menu.AccountManagementPartsModel
import norbevel.novi.sportsbook.models.account_menu.CasinoSettingsInnerModel
import norbevel.novi.sportsbook.models.account_menu.CasinoSettingsModel
import norbevel.novi.sportsbook.models.account_menu.ChangePasswordModel
import norbevel.novi.sportsbook.models.account_menu.ComposeCheckBoxModel
import norbevel.novi.sportsbook.models.account_menu.DetailsAccountViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.ExpandCollapseViewWithListOfCheckBoxes
import norbevel.novi.sportsbook.models.account_menu.InfoMessageViewModel
import norbevel.novi.sportsbook.models.account_menu.LimitsAccountModel
import norbevel.novi.sportsbook.models.account_menu.LimitsNotificationChangeViewModel
import norbevel.novi.sportsbook.models.account_menu.PersonalDetailsModel
import norbevel.novi.sportsbook.models.account_menu.PlayerAccountModel
import norbevel.novi.sportsbook.models.account_menu.ResponsibleGabling
import norbevel.novi.sportsbook.models.account_menu.UserAccountListModel
import norbevel.novi.sportsbook.models.account_menu.UserNameModel
import norbevel.novi.sportsbook.models.account_menu.WithdrawSettingsModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.LoadData
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.dp
import norbevel.novi.sportsbook.utils.extensions.isGreaterThan
import norbevel.novi.sportsbook.utils.extensions.smartCastTime
import norbevel.novi.sportsbook.utils.extensions.toDate

import java.util.Date

import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.AccountManagementOptions
import novi.norbevel.library.account.models.CasinoRealityCheckIntervalResponse
import novi.norbevel.library.account.models.ContactSettingsWrapperModel
import novi.norbevel.library.account.models.GdprSettingsWrapperModel
import novi.norbevel.library.account.models.LimitsWrapperModel
import novi.norbevel.library.sportsbook.internal.models.SearchComplaintsResults
import novi.norbevel.library.account.models.UserContactModel
import novi.norbevel.library.account.models.UserContactSettingsPostModel
import novi.norbevel.library.account.models.UserGDPRSettingsPostModel
import novi.norbevel.library.account.models.UserWithdrawalsCancellationModel
import novi.norbevel.library.account.models.UserWithdrawalsCancellationSettingsModel
import novi.norbevel.library.account.models.limits.Errors
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.Limits
import novi.norbevel.library.account.models.limits.LimitsRequests
import novi.norbevel.library.account.models.limits.Options
import novi.norbevel.library.account.models.limits.SingleLimit
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

class DetailsAccountDataFactory {

    private var playerAccountModel: PlayerAccountModel? = null

    internal var accountManagementModel: AccountManagementModel? = null

    internal var limitsAccountModel: ResponsibleGabling? = null

    private var casinoAccountModel: CasinoSettingsModel? = null

    private var communicationModel: ExpandCollapseViewWithListOfCheckBoxes? = null

    private var additionalPrivacySettingsModel: ExpandCollapseViewWithListOfCheckBoxes? = null

    private var withdrawSettingsWrapperModel: WithdrawSettingsModel? = null

    private var personalInfo: PersonalDetailsModel? = null

    private var accountComplaintsModel: AccountListPaginationModel? = null

    private var spinnerOtherRow: String? = null

    private var spinnerinfRow: String? = null


    private val errorAtExtraTextValidation = -1

    companion object {
        const val pagginationLimitItems = 20
    }

    /**
     * Built lazily, so the last option takes spinnerinfRow as it is at first use;
     * updateSpinnerOtherValueToCorrectLanguage must run before this list is first read, or the
     * zero option keeps a null caption.
     */
    private val casinoSettingsListReminder by lazy {
        listOf(
            Options(
                value = 30,
                caption = "30'",
            ),
            Options(
                value = 45,
                caption = "45'",
            ),
            Options(
                value = 60,
                caption = "60'",
            ),
            Options(
                value = 120,
                caption = "120'",
            ),
            Options(
                value = 0,
                caption = spinnerinfRow,
            )
        )
    }

    /**
     * Same lazy capture as the reminder list: the caption of the zero option is fixed at first
     * access.
     */
    private val casinoSettingsListTimer by lazy {
        listOf(
            Options(
                value = 60,
                caption = "60'",
            ),
            Options(
                value = 0,
                caption = spinnerinfRow,
            )
        )
    }

    /** handler i call for nested logic validation*/
    private val machFlowWithServerState = machFlowWithServerStateHandler()

    /**fetch right input translated error message*/
    private val fetchRightErrorMessage = fetchRightErrorMessageHandler()

    /**Collapse and expand amount of elements */
    private val expandCollapseHandler: (Pair<DetailsAccountViewModel.FlowTriggered, Boolean>) -> Unit =
        { it: Pair<DetailsAccountViewModel.FlowTriggered, Boolean> ->
            val flowClicked = it.first
            val newBooleanValue = it.second

            when (flowClicked) {
                DetailsAccountViewModel.FlowTriggered.ChangePassword ->
                    playerAccountModel = playerAccountModel?.copy(
                        changePasswordModel = playerAccountModel?.changePasswordModel?.copy(
                            containTabHighLighted = newBooleanValue,
                        )
                    )

                DetailsAccountViewModel.FlowTriggered.TimeOut, DetailsAccountViewModel.FlowTriggered.SelfExclusion, DetailsAccountViewModel.FlowTriggered.AccountClosure -> {
                    accountManagementModel = accountManagementModel?.copy(
                        accountModels = accountManagementModel?.accountModels?.map {
                            // Only the row whose flow matches changes; the others keep their
                            // state, so several rows can be expanded at once.
                            if (it.flow == flowClicked) it.copy(rowClicked = newBooleanValue)
                            else it
                        } ?: emptyList()
                    )
                }

                DetailsAccountViewModel.FlowTriggered.DepositLimits, DetailsAccountViewModel.FlowTriggered.TimeLimits, DetailsAccountViewModel.FlowTriggered.LossLimits -> limitsAccountModel =
                    limitsAccountModel?.copy(
                        limitsAccountModel = limitsAccountModel?.limitsAccountModel?.map {
                            if (it.flow == flowClicked) it.copy(containTabHighLighted = newBooleanValue)
                            else it
                        } ?: emptyList()
                    )

                DetailsAccountViewModel.FlowTriggered.CommunicationSettings -> communicationModel =
                    communicationModel?.copy(
                        containTabHighLighted = newBooleanValue
                    )

                DetailsAccountViewModel.FlowTriggered.PrivacySettings -> additionalPrivacySettingsModel =
                    additionalPrivacySettingsModel?.copy(
                        containTabHighLighted = newBooleanValue
                    )

                DetailsAccountViewModel.FlowTriggered.Withdrawal -> withdrawSettingsWrapperModel =
                    withdrawSettingsWrapperModel?.copy(
                        isExpand = newBooleanValue,
                    )

                // Both casino flows share one list, and the flow of each entry chooses which one
                // expands.
                DetailsAccountViewModel.FlowTriggered.CasinoRealityCheck, DetailsAccountViewModel.FlowTriggered.CasinoPlayTimeReminder -> casinoAccountModel =
                    casinoAccountModel?.copy(
                        casinoInnerFlowList = casinoAccountModel?.casinoInnerFlowList?.map {
                            if (it.flow == flowClicked) it.copy(isExpand = newBooleanValue)
                            else it
                        } ?: emptyList()
                    )

                else -> Unit
            }
        }

    fun getExpandCollapseHandler() = expandCollapseHandler

    /**check box handler or show hide */
    private val checkBoxHandler: (Triple<DetailsAccountViewModel.FlowTriggered, DetailsAccountViewModel.InnerFlowTriggered, Boolean>) -> Unit =
        { it: Triple<DetailsAccountViewModel.FlowTriggered, DetailsAccountViewModel.InnerFlowTriggered, Boolean> ->
            val flowClicked = it.first
            val innerFlowClicked = it.second
            val newBooleanValue = it.third
            when (flowClicked) {
                DetailsAccountViewModel.FlowTriggered.DepositLimits, DetailsAccountViewModel.FlowTriggered.TimeLimits, DetailsAccountViewModel.FlowTriggered.LossLimits -> {
                    limitsAccountModel =
                        limitsAccountModel?.copy(limitsAccountModel = this.limitsAccountModel?.limitsAccountModel?.map {
                            if (it.flow == flowClicked) {
                                it.copy(
                                    limitsModels = it.limitsModels.map { limitsModel ->
                                        if (limitsModel.innerFlow == innerFlowClicked) limitsModel.copy(
                                            isCheckBoxesEnabled = newBooleanValue
                                        )
                                        else limitsModel
                                    }
                                )
                            } else it
                        } ?: emptyList())
                }

                DetailsAccountViewModel.FlowTriggered.CommunicationSettings -> communicationModel =
                    communicationModel?.copy(listOfCheckBoxes = communicationModelCheckBoxes(
                        innerTag = innerFlowClicked,
                        value = newBooleanValue,
                        listCheckBoxes = communicationModel?.listOfCheckBoxes
                    )
                    )

                DetailsAccountViewModel.FlowTriggered.PrivacySettings -> additionalPrivacySettingsModel =
                    additionalPrivacySettingsModel?.copy(listOfCheckBoxes = communicationModelCheckBoxes(
                        innerTag = innerFlowClicked,
                        value = newBooleanValue,
                        listCheckBoxes = additionalPrivacySettingsModel?.listOfCheckBoxes
                    )
                    )

                DetailsAccountViewModel.FlowTriggered.Withdrawal -> withdrawSettingsWrapperModel =
                    withdrawSettingsWrapperModel?.copy(checkBoxValue = newBooleanValue)
                //un-related range
                else -> Unit
            }

        }

    fun getCheckBoxHandler() = checkBoxHandler

    private fun communicationModelCheckBoxes(
        innerTag: DetailsAccountViewModel.InnerFlowTriggered,
        value: Boolean,
        listCheckBoxes: List<ComposeCheckBoxModel>?,
    ): List<ComposeCheckBoxModel> {
        // A null list gives an empty list, which removes every checkbox of that group.
        return listCheckBoxes?.map {
            if (it.checkBoxTag == innerTag) it.copy(isChecked = value) else it
        } ?: emptyList()
    }

    /** handler for error messages*/
    private val handleResponseError: (Triple<DetailsAccountViewModel.FlowTriggered, Boolean, String>) -> Unit =
        { it: Triple<DetailsAccountViewModel.FlowTriggered, Boolean, String> ->
            val flowClicked = it.first
            val showOrHid = it.second
            val message = it.third
            fun Triple<DetailsAccountViewModel.FlowTriggered, Boolean, String>.lambdaHandlerAccountManagement(
                previousList: List<AccountManagementPartsModel>?
            ) = previousList?.map {
                // Only the account management row of the clicked flow takes the error flag and
                // message.
                if (it.flow == this.first) it.copy(
                    isError = this.second,
                    errorMsg = this.third
                )
                else it
            } ?: emptyList()

            when (flowClicked) {
                DetailsAccountViewModel.FlowTriggered.ChangePassword -> {
                    playerAccountModel = playerAccountModel?.copy(
                        changePasswordModel = playerAccountModel?.changePasswordModel?.copy(
                            isError = showOrHid,
                            errorMessage = message,
                        )
                    )
                }

                DetailsAccountViewModel.FlowTriggered.TimeOut, DetailsAccountViewModel.FlowTriggered.SelfExclusion, DetailsAccountViewModel.FlowTriggered.AccountClosure -> accountManagementModel =
                    accountManagementModel?.copy(
                        accountModels = it.lambdaHandlerAccountManagement(
                            previousList = accountManagementModel?.accountModels
                        )
                    )

                //Unrelated Range
                else -> Unit
            }

        }

    fun getHandleResponseError() = handleResponseError

    /** handler for inputs that user can triggere seperate from any validation check*/
    private val userInputText: (Triple<DetailsAccountViewModel.FlowTriggered, DetailsAccountViewModel.InnerFlowTriggered, String>) -> Unit =
        { it: Triple<DetailsAccountViewModel.FlowTriggered, DetailsAccountViewModel.InnerFlowTriggered, String> ->
            val flowClicked = it.first
            val innerFlowClicked = it.second
            val userInput = it.third
            fun lambdaHandlerLimits(previousList: List<LimitsAccountModel>) =
                previousList.map { limitsItem ->
                    if (limitsItem.flow == flowClicked) limitsItem.copy(
                        limitsModels = limitsItem.limitsModels.map {
                            if (it.innerFlow == innerFlowClicked) it.copy(extraTextFieldValue = userInput)
                            else it
                        }
                    )
                    else limitsItem
                }

            when (flowClicked) {
                DetailsAccountViewModel.FlowTriggered.DepositLimits, DetailsAccountViewModel.FlowTriggered.TimeLimits, DetailsAccountViewModel.FlowTriggered.LossLimits -> {
                    limitsAccountModel =
                        limitsAccountModel?.copy(limitsAccountModel = lambdaHandlerLimits(
                            limitsAccountModel?.limitsAccountModel ?: emptyList()
                        )
                        )
                }
                //unrelated range
                else -> Unit
            }
        }

    fun getUserInputText() = userInputText

    /** validator in out puts (fill or not) */
    private val inputsValidator: (Pair<DetailsAccountViewModel.FlowTriggered, DetailsAccountViewModel.InnerFlowTriggered>) -> Unit =
        { it: Pair<DetailsAccountViewModel.FlowTriggered, DetailsAccountViewModel.InnerFlowTriggered>
            ->
            val flowClicked = it.first
            val innerFlowClicked = it.second
            when (flowClicked) {
                DetailsAccountViewModel.FlowTriggered.ChangePassword -> Unit
                DetailsAccountViewModel.FlowTriggered.TimeOut, DetailsAccountViewModel.FlowTriggered.SelfExclusion, DetailsAccountViewModel.FlowTriggered.AccountClosure -> {
                    accountManagementModel = accountManagementModel?.copy(
                        accountModels = accountManagementModel?.accountModels?.map {
                            if (it.flow == flowClicked) {
                                // Only a blank password gets a "fill field" error; a filled one is
                                // left untouched and no error already set is cleared.
                                if (it.passWordValue.isNullOrBlank()) it.copy(
                                    currentPasswordError = true,
                                    currentPasswordErrorMessage = R.string.account_details_fill_field
                                )
                                else it
                            } else it
                        } ?: emptyList()
                    )
                }
                DetailsAccountViewModel.FlowTriggered.ChangePasswordCurrent -> {
                    playerAccountModel = playerAccountModel?.copy(
                        changePasswordModel = playerAccountModel?.changePasswordModel?.let {
                            // Unlike the account management flows, a filled field is also marked
                            // valid here.
                            if (it.currentPassword.isNullOrBlank()) it.copy(
                                currentPasswordError = true,
                                currentPasswordErrorMessage = R.string.account_details_fill_field,
                            )
                            else it.copy(
                                currentPasswordValid = true,
                            )
                        }
                    )
                }
                DetailsAccountViewModel.FlowTriggered.ChangePasswordNewPassWord -> {
                    playerAccountModel = playerAccountModel?.copy(
                        changePasswordModel = playerAccountModel?.changePasswordModel?.let {
                            if (it.newPassword.isNullOrBlank()) it.copy(
                                newPasswordError = true,
                                newPasswordErrorMessage = R.string.account_details_fill_field,
                            )
                            else it.copy(
                                newPasswordValid = true,
                            )
                        }
                    )
                }
                DetailsAccountViewModel.FlowTriggered.ChangePasswordConfirmPassWord -> {
                    playerAccountModel = playerAccountModel?.copy(
                        changePasswordModel = playerAccountModel?.changePasswordModel?.let {
                            if (it.confirmPassword.isNullOrBlank()) it.copy(
                                confirmPasswordErrorMessage = R.string.account_details_fill_field,
                                confirmPasswordError = true,
                            )
                            else it.copy(
                                confirmPasswordValid = true,
                            )
                        }
                    )
                }
                DetailsAccountViewModel.FlowTriggered.DepositLimits, DetailsAccountViewModel.FlowTriggered.TimeLimits, DetailsAccountViewModel.FlowTriggered.LossLimits -> {
                    limitsAccountModel =
                        limitsAccountModel?.copy(limitsAccountModel = this.limitsAccountModel?.limitsAccountModel?.map {
                            // A real inner flow marks only that row's untouched text field as
                            // visited by turning null into an empty string; NoNeed does the same
                            // for the flow's password field. Values already entered are left as
                            // they are.
                            if (it.flow == flowClicked && innerFlowClicked != DetailsAccountViewModel.InnerFlowTriggered.NoNeed) it.copy(
                                limitsModels = it.limitsModels.map { limitsModel ->
                                    if (limitsModel.innerFlow == innerFlowClicked && limitsModel.extraTextFieldValue == null)
                                        limitsModel.copy(extraTextFieldValue = "")
                                    else limitsModel

                                }
                            ) else if (it.flow == flowClicked && innerFlowClicked == DetailsAccountViewModel.InnerFlowTriggered.NoNeed && it.passWordValue == null) {
                                it.copy(passWordValue = "")
                            } else it
                        } ?: emptyList())
                }

                //unrelated range
                else -> Unit
            }
        }

    fun getInputsValidator() = inputsValidator

    /**convert to backend filters needs */
    private val convertToNeedItFilterType: (DetailsAccountViewModel.FlowTriggered) -> LimitTypes =
        convertToNeedItFilterTypeHandler()

    fun getConvertToNeedItFilterType() = convertToNeedItFilterType

    /**passwords inputs handling*/
    private val passwordsInputHandling: (Pair<DetailsAccountViewModel.FlowTriggered, String>) -> Unit =
        { it: Pair<DetailsAccountViewModel.FlowTriggered, String> ->
            val currentFlowTriggered = it.first
            val currentPassword = it.second
            when (currentFlowTriggered) {
                DetailsAccountViewModel.FlowTriggered.ChangePassword -> Unit //un-related
                // Typing in a field clears that field's error straight away.
                DetailsAccountViewModel.FlowTriggered.ChangePasswordCurrent -> playerAccountModel =
                    playerAccountModel?.copy(changePasswordModel = playerAccountModel?.changePasswordModel?.copy(
                        currentPassword = currentPassword,
                        currentPasswordErrorMessage = R.string.empty,
                        currentPasswordError = false,
                    )
                    )

                DetailsAccountViewModel.FlowTriggered.ChangePasswordConfirmPassWord -> playerAccountModel =
                    playerAccountModel?.copy(changePasswordModel = playerAccountModel?.changePasswordModel?.copy(
                        confirmPassword = currentPassword,
                        confirmPasswordError = false,
                        confirmPasswordErrorMessage = R.string.empty,
                    )
                    )

                DetailsAccountViewModel.FlowTriggered.ChangePasswordNewPassWord -> playerAccountModel =
                    playerAccountModel?.copy(changePasswordModel = playerAccountModel?.changePasswordModel?.copy(
                        newPassword = currentPassword,
                        newPasswordError = false,
                        newPasswordErrorMessage = R.string.empty,
                    )
                    )

                DetailsAccountViewModel.FlowTriggered.AccountClosure, DetailsAccountViewModel.FlowTriggered.TimeOut, DetailsAccountViewModel.FlowTriggered.SelfExclusion ->
                    accountManagementModel = accountManagementModel?.copy(
                        accountModels = accountManagementModel?.accountModels?.map {
                            if (it.flow == currentFlowTriggered) it.copy(
                                passWordValue = currentPassword,
                            )
                            else it
                        } ?: emptyList()
                    )

                DetailsAccountViewModel.FlowTriggered.DepositLimits, DetailsAccountViewModel.FlowTriggered.TimeLimits, DetailsAccountViewModel.FlowTriggered.LossLimits ->
                    limitsAccountModel = limitsAccountModel?.copy(
                        limitsAccountModel = limitsAccountModel?.limitsAccountModel?.map {
                            if (it.flow == currentFlowTriggered) {
                                it.copy(
                                    passWordValue = currentPassword,
                                )
                            } else it
                        } ?: emptyList()
                    )

                //unrelated range
                else -> Unit
            }
        }

    fun getPasswordsInputHandling() = passwordsInputHandling

    /** spinner handler handle spinner selection validation need it or not...*/
    private val spinnerSelectionHandler: (Triple<DetailsAccountViewModel.FlowTriggered, DetailsAccountViewModel.InnerFlowTriggered, String>) -> Unit =
        { it: Triple<DetailsAccountViewModel.FlowTriggered, DetailsAccountViewModel.InnerFlowTriggered, String> ->
            val flowClicked = it.first
            val spinnerFlowClicked = it.second
            val spinnerValue = it.third
            when (flowClicked) {
                DetailsAccountViewModel.FlowTriggered.AccountClosure, DetailsAccountViewModel.FlowTriggered.TimeOut, DetailsAccountViewModel.FlowTriggered.SelfExclusion -> {
                    accountManagementModel = accountManagementModel?.copy(
                        accountModels = accountManagementModel?.accountModels?.map {
                            if (it.flow == flowClicked) when (spinnerFlowClicked) {
                                DetailsAccountViewModel.InnerFlowTriggered.AccountClosure -> it.copy(
                                    durationOptionSelected = spinnerValue
                                )

                                DetailsAccountViewModel.InnerFlowTriggered.DurationOptionsDay -> it.copy(
                                    durationOptionsDaySelected = spinnerValue
                                )

                                DetailsAccountViewModel.InnerFlowTriggered.DurationOptionsMonth -> it.copy(
                                    durationOptionsMonthsSelected = spinnerValue
                                )

                                DetailsAccountViewModel.InnerFlowTriggered.DurationOptionsYear -> it.copy(
                                    durationOptionsYearsSelected = spinnerValue
                                )

                                else -> it.copy(spinnerOptionsSelected = spinnerValue)
                            }

                            else it
                        } ?: emptyList()
                    )
                }

                DetailsAccountViewModel.FlowTriggered.DepositLimits, DetailsAccountViewModel.FlowTriggered.TimeLimits, DetailsAccountViewModel.FlowTriggered.LossLimits -> {
                    this.limitsAccountModel = limitsAccountModel?.copy(
                        limitsAccountModel = limitsAccountModel?.limitsAccountModel?.map {
                            if (it.flow == flowClicked) {
                                it.copy(
                                    limitsModels = it.limitsModels.map {
                                        if (it.innerFlow == spinnerFlowClicked) {
                                            it.copy(
                                                spinnerSelectedItem = spinnerValue,
                                                showOrHidChangeText = spinnerValue == spinnerOtherRow,
                                                extraTextFieldValue = if (spinnerValue == spinnerOtherRow) it.extraTextFieldValue else null
                                            )
                                        } else it
                                    }
                                )
                            } else it
                        } ?: emptyList())
                }

                DetailsAccountViewModel.FlowTriggered.CasinoRealityCheck, DetailsAccountViewModel.FlowTriggered.CasinoPlayTimeReminder -> {
                    casinoAccountModel = casinoAccountModel?.copy(
                        casinoInnerFlowList = casinoAccountModel?.casinoInnerFlowList?.map {
                            if (it.flow == flowClicked) it.copy(
                                spinnerSelectedItem = spinnerValue
                            )
                            else it
                        } ?: emptyList()
                    )
                }
                else -> Unit
            }
        }

    fun getSpinnerSelectionHandler() = spinnerSelectionHandler

    /** RESET cashed LIMITS data*/
    private val resetCashedLimits: (Pair<DetailsAccountViewModel.FlowTriggered, UserAccountLimitsResponseModel>) -> Unit =
        { resetModel: Pair<DetailsAccountViewModel.FlowTriggered, UserAccountLimitsResponseModel> ->
            val flowTriggered = resetModel.first
            val resultData = resetModel.second
            val newData = when (flowTriggered) {
                DetailsAccountViewModel.FlowTriggered.DepositLimits -> {
                    resultData.limitsModel?.createDepositLimits()
                }

                DetailsAccountViewModel.FlowTriggered.TimeLimits -> {
                    resultData.limitsModel?.createTimesLimits()
                }

                DetailsAccountViewModel.FlowTriggered.LossLimits -> {
                    resultData.limitsModel?.createLossLimits()
                }
                else -> null
            }
            if (newData != null) {
                // Fresh limits from the response replace the cached row of this flow after the
                // success or error message has been attached.
                addSuccessFailMessage(resultData)
                    .curriedChain(addNewDataToCash(flowTriggered))(newData)
            } else {
                // no fresh limits in the response: reuse the cached model of this flow
                limitsAccountModel?.limitsAccountModel
                    ?.firstOrNull { it.flow == flowTriggered }
                    ?.run {
                        addSuccessFailMessage(resultData)
                            .curriedChain(addNewDataToCash(flowTriggered))(this)
                    }
            }
        }

    fun getResetCashedLimits() = resetCashedLimits

    /**reset casino modelS*/
    private val resetCashedCasinoModels: (Pair<DetailsAccountViewModel.FlowTriggered, CasinoRealityCheckIntervalResponse>) -> Unit =
        { resetModel: Pair<DetailsAccountViewModel.FlowTriggered, CasinoRealityCheckIntervalResponse> ->
            val flowTriggered = resetModel.first
            val resultData = resetModel.second

            casinoAccountModel = casinoAccountModel?.copy(
                casinoInnerFlowList = casinoAccountModel?.casinoInnerFlowList?.map {
                    if (it.flow == flowTriggered) it.copy(
                        defaultCaption = it.spinnerSelectedItem,
                        widthdrawalSuccessfully = resultData.success,
                        widthdrawalErrorMessage = resultData.message,
                    )
                    else it
                } ?: emptyList()
            )
        }

    fun getResetCashedCasinoModels() = resetCashedCasinoModels

    /**reset communication models for retry specific functionality logic*/
    private val resetCommunicationModels: (UserContactSettingsPostModel) -> Unit =
        { resetModel: UserContactSettingsPostModel ->
            communicationModel = communicationModel?.copy(
                successUnSuccessfullyGdpr = resetModel.success,
                messageGdpr = resetModel.message,
            )
        }

    fun getResetCommunicationModels() = resetCommunicationModels


    private val resetPrivacyModels: (UserGDPRSettingsPostModel) -> Unit =
        { resetModel: UserGDPRSettingsPostModel ->
            additionalPrivacySettingsModel = additionalPrivacySettingsModel?.copy(
                successUnSuccessfullyGdpr = resetModel.success,
                messageGdpr = resetModel.message,
            )
        }

    fun getResetPrivacyModels() = resetPrivacyModels

    /**reset withdraw settings models for retry specific functionality logic*/
    private val resetWithdrawSettings: (UserWithdrawalsCancellationModel) -> Unit =
        { successModel: UserWithdrawalsCancellationModel ->
            val oldExpandWidth = withdrawSettingsWrapperModel?.isExpand ?: false
            withdrawSettingsWrapperModel =
                successModel.changeWithdrawSettingsModel.createWithdrawSettingsModel()
                    .copy(
                        isExpand = oldExpandWidth,
                        widthdrawalSuccessfully = successModel.success,
                        widthdrawalErrorMessage = if (successModel.success == true) null
                        else successModel.message,
                    )
        }

    fun getResetWithdrawSettings() = resetWithdrawSettings

    /**
     *  do error checking for change password models input out puts
     * */
    private val passwordErrorChecking: (Unit) -> Pair<Boolean, ChangePasswordModel?> = { _: Unit ->
        val changePasswordModel = this.playerAccountModel?.changePasswordModel
        val currentPasswordError = changePasswordModel?.currentPassword?.let {
            if (it.isEmpty()) R.string.account_details_fill_field to true
            else null
        }
        val newPasswordError = changePasswordModel?.newPassword?.let {
            if (it.isEmpty()) R.string.account_details_fill_field to true
            else null
        }
        val confirmPasswordError: Pair<Int, Boolean>? =
            when {
                // Confirmation checks run in order: empty first, then mismatch with the new
                // password, so an empty confirm field shows "fill field" rather than "wrong
                // password".
                changePasswordModel?.confirmPassword?.isEmpty() == true -> R.string.account_details_fill_field to true
                // Two nulls compare equal, so untouched new and confirm fields give no mismatch
                // error.
                changePasswordModel?.newPassword != changePasswordModel?.confirmPassword -> R.string.wrong_password to true
                else -> null
            }
        playerAccountModel = playerAccountModel?.copy(
            changePasswordModel = changePasswordModel?.copy(
                currentPasswordErrorMessage = currentPasswordError?.first,
                currentPasswordError = currentPasswordError?.second ?: false,
                newPasswordErrorMessage = newPasswordError?.first,
                newPasswordError = newPasswordError?.second ?: false,
                confirmPasswordErrorMessage = confirmPasswordError?.first,
                confirmPasswordError = confirmPasswordError?.second ?: false,
            )
        )
        ((currentPasswordError?.second ?: false) || (newPasswordError?.second ?: false) || (confirmPasswordError?.second
            ?: false)) to playerAccountModel?.changePasswordModel
    }

    fun getPasswordErrorChecking() = passwordErrorChecking

    /** check for password existence*/
    private val passwordEmptyCheck: (DetailsAccountViewModel.FlowTriggered) -> Pair<Boolean, Int?> =
        { flowClicked: DetailsAccountViewModel.FlowTriggered ->
            when (flowClicked) {
                // The first value is true when a non blank password is present; the message id is
                // returned either way and is meant to be used only when the value is false.
                DetailsAccountViewModel.FlowTriggered.AccountClosure, DetailsAccountViewModel.FlowTriggered.TimeOut, DetailsAccountViewModel.FlowTriggered.SelfExclusion ->
                    accountManagementModel?.accountModels
                        ?.find { it.flow == flowClicked }?.passWordValue.isNullOrBlank()
                        .not() to R.string.account_details_fill_field

                DetailsAccountViewModel.FlowTriggered.DepositLimits, DetailsAccountViewModel.FlowTriggered.TimeLimits, DetailsAccountViewModel.FlowTriggered.LossLimits ->
                    limitsAccountModel?.limitsAccountModel
                        ?.find { it.flow == flowClicked }?.passWordValue.isNullOrBlank()
                        .not() to R.string.account_details_fill_field

                else -> true to null
            }
        }

    fun getPasswordEmptyCheck() = passwordEmptyCheck

    /** read once at construction, before any complaints model exists */
    val accountListModelIndex: Int = accountComplaintsModel?.currentIndex?.value ?: 0

    fun checkExtraTextValue(
        flowClicked: DetailsAccountViewModel.FlowTriggered,
        innerFlow: DetailsAccountViewModel.InnerFlowTriggered,
    ) = { it: Int? ->
        if (it == null || !it.isGreaterThan(0)) {
            limitsAccountModel?.limitsAccountModel?.map {
                if (it.flow == flowClicked) it.copy(
                    limitsModels = it.limitsModels.map { single ->
                        if (single.innerFlow == innerFlow) single.copy(extraTextFieldValue = "")
                        else single
                    }
                )
                else it
            }.run {
                // The copy passes the list as the first constructor parameter of
                // ResponsibleGabling.
                limitsAccountModel = limitsAccountModel?.copy(this ?: emptyList())
            }
            errorAtExtraTextValidation
        } else it
    }

    /**
     * Must run before the limit and casino models are built, because the "other" row and the zero
     * option captions are read at build time.
     */
    fun updateSpinnerOtherValueToCorrectLanguage(value: String, inf: String) {
        spinnerOtherRow = value
        spinnerinfRow = inf
    }

    /**
     * The stored selection is a caption, so it is mapped back to its value, e.g. "120'" gives
     * "120". Both flows are looked up in the reminder list only, so a reality check selection is
     * resolved against the reminder captions.
     */
    fun getCasinoSelected(flowTriggered: DetailsAccountViewModel.FlowTriggered): String? {
        return casinoAccountModel?.casinoInnerFlowList?.firstOrNull { casino ->
            casino.flow == flowTriggered
        }?.spinnerSelectedItem.let { spinnerValue ->
            casinoSettingsListReminder.firstOrNull {
                spinnerValue == it.caption
            }?.value?.toString()
        }
    }

    // Create and handle user choices
    fun fetchLimitType(flowTriggered: DetailsAccountViewModel.FlowTriggered) = when (flowTriggered) {
        DetailsAccountViewModel.FlowTriggered.DepositLimits -> "DepositLimits"
        DetailsAccountViewModel.FlowTriggered.TimeLimits -> "TimeLimits"
        DetailsAccountViewModel.FlowTriggered.LossLimits -> "LossLimits"
        else -> ""
    }

    fun extraLimitsValidation(flowTriggered: DetailsAccountViewModel.FlowTriggered) =
        { prevData: Pair<Boolean, Int?> ->
            if (prevData.first) {
                (limitsAccountModel?.limitsAccountModel?.find { it.flow == flowTriggered }
                    ?.limitsModels?.find { it.isCheckBoxesEnabled == true } != null) to fetchRightErrorMessage(
                    flowTriggered
                )
            } else prevData
        }

    fun postError(flowTriggered: DetailsAccountViewModel.FlowTriggered): (Int?) -> Unit = { errorMessage: Int? ->
        when (flowTriggered) {
            DetailsAccountViewModel.FlowTriggered.ChangePassword, DetailsAccountViewModel.FlowTriggered.ChangePasswordCurrent, DetailsAccountViewModel.FlowTriggered.ChangePasswordNewPassWord, DetailsAccountViewModel.FlowTriggered.ChangePasswordConfirmPassWord ->
                playerAccountModel = playerAccountModel?.copy(
                    changePasswordModel = playerAccountModel?.changePasswordModel?.copy(
                        currentPasswordError = true,
                        currentPasswordErrorMessage = errorMessage,
                    )
                )

            DetailsAccountViewModel.FlowTriggered.DepositLimits, DetailsAccountViewModel.FlowTriggered.TimeLimits, DetailsAccountViewModel.FlowTriggered.LossLimits ->
                limitsAccountModel = limitsAccountModel?.copy(
                    limitsAccountModel = limitsAccountModel?.limitsAccountModel?.map {
                        if (it.flow == flowTriggered) it.copy(
                            isError = true, errorMsg = errorMessage
                        )
                        else it
                    } ?: emptyList()
                )

            DetailsAccountViewModel.FlowTriggered.TimeOut, DetailsAccountViewModel.FlowTriggered.SelfExclusion, DetailsAccountViewModel.FlowTriggered.AccountClosure -> accountManagementModel =
                accountManagementModel?.copy(
                    accountModels = accountManagementModel?.accountModels?.map {
                        if (it.flow == flowTriggered) it.copy(
                            currentPasswordError = true, currentPasswordErrorMessage = errorMessage
                        )
                        else it
                    } ?: emptyList()
                )

            else -> Unit
        }
    }

    /**accumulate models functionality*/
    fun <T> fetchViewModels() = {
        t: T ->
        DetailsAccountViewFactoryModel(
            playerAccountModel = playerAccountModel,
            accountManagementModel = accountManagementModel,
            accountManagementLimitsModel = limitsAccountModel,
            casinoAccountModel = casinoAccountModel,
            communicationModel = communicationModel,
            additionalPrivacySettingsModel = additionalPrivacySettingsModel,
            withdrawSettingsWrapperModel = withdrawSettingsWrapperModel,
            personalInfo = personalInfo,
            accountListModelResult = accountComplaintsModel,
        )
    }

    /**Create LIST OF models based on arch layer*/
    fun updateModels(
        accountDetailsModel: AccountDetailsModel?,
        searchComplaintsResults: SearchComplaintsResults?
    ) {
        // Without account details nothing is rebuilt and every cached model keeps its previous
        // value.
        accountDetailsModel ?: return
        this.playerAccountModel = accountDetailsModel.createAccountModel()
        this.personalInfo = accountDetailsModel.createPersonalInfoModel()
        this.accountManagementModel =
            accountDetailsModel.accountManagementOptions.createAccountManageModel()
        this.limitsAccountModel =
            accountDetailsModel.limitsWrapperModel.createLimitsAccountModel()
        this.casinoAccountModel = accountDetailsModel.mtRealityCheckInterval.createCasinoAccountModel(
            realityCheckInverval = accountDetailsModel.realityCheckInterval
        )
        this.communicationModel =
            accountDetailsModel.contactSettingsWrapperModel.createCommunicationModel()
        this.additionalPrivacySettingsModel =
            accountDetailsModel.gdprSettingsWrapperModel.createAdditionalPrivacySettingsModel()
        this.withdrawSettingsWrapperModel =
            accountDetailsModel.withdrawSettingsWrapperModel.changeWithdrawSettingsModel.createWithdrawSettingsModel()
        // The complaints model is rebuilt on every update, so its page index restarts from the
        // model default each time.
        this.accountComplaintsModel = searchComplaintsResults.createComplaintsModel()
    }

    fun getAccountManagementModel(
        flowTriggered: DetailsAccountViewModel.FlowTriggered
    ) = accountManagementModel?.accountModels?.find { it.flow == flowTriggered }

    fun getAccountLimitsModel(
        flowTriggered: DetailsAccountViewModel.FlowTriggered
    ) = limitsAccountModel?.limitsAccountModel?.find { it.flow == flowTriggered }

    fun getCommunicationChoices(): UserContactModel {
        return UserContactModel(
            byEmail = communicationModel?.listOfCheckBoxes?.firstOrNull {
                it.checkBoxTag == DetailsAccountViewModel.InnerFlowTriggered.Email
            }?.isChecked,
            byPhoneCall = communicationModel?.listOfCheckBoxes?.firstOrNull {
                it.checkBoxTag == DetailsAccountViewModel.InnerFlowTriggered.PhoneCall
            }?.isChecked,
            bySms = communicationModel?.listOfCheckBoxes?.firstOrNull {
                it.checkBoxTag == DetailsAccountViewModel.InnerFlowTriggered.SMS
            }?.isChecked,

            )

    }

    fun fetchGdprData(): Pair<Boolean?, Boolean?> {
        return additionalPrivacySettingsModel?.listOfCheckBoxes?.firstOrNull { listElement ->
            listElement.checkBoxTag == DetailsAccountViewModel.InnerFlowTriggered.MarketingProfiling
        }?.isChecked to additionalPrivacySettingsModel?.listOfCheckBoxes?.firstOrNull { listElement ->
            listElement.checkBoxTag == DetailsAccountViewModel.InnerFlowTriggered.SocialMediaCookie
        }?.isChecked
    }

    /**
     * The first value is the negation of the stored checkbox flag, so it reports the opposite of
     * isAbleToCancelWithdraws as loaded.
     */
    fun fetchWithdrawData(): Pair<Boolean?, Boolean?> {
        return withdrawSettingsWrapperModel?.let {
            !it.checkBoxesValue
        } to withdrawSettingsWrapperModel?.let {
            it.hasTimeRemaining
        }
    }

    /**compose date from the account closure day/month/year selection*/
    fun getDateOrNull(): Date? {
        val selectedDay =
            accountManagementModel?.accountModels?.find { it.flow == DetailsAccountViewModel.FlowTriggered.AccountClosure }
        // Builds a day/month/year string from the closure selection; a missing model turns each
        // part into the text "null", and the outcome of that is left to toDate.
        return "${selectedDay?.durationOptionsDaySelected}/${selectedDay?.durationOptionsMonthsSelected}/${selectedDay?.durationOptionsYearsSelected}".toDate(
            which = DateFormatType.longDateSlash
        )
    }

    /** attach the server result of a limits request to the limits model*/
    private fun addSuccessFailMessage(limitsAccountModel: UserAccountLimitsResponseModel) =
        { limitsModel: LimitsAccountModel ->
            limitsModel.copy(
                showMessageIncaseOfError = true,
                widthdrawalSuccessfully = limitsAccountModel.success,
                widthdrawalErrorMessage = if (limitsAccountModel.success == true) limitsAccountModel.errors.getLimitsErrorMessage()
                else limitsAccountModel.message,
            )
        }

    /** collect the messages of the field errors*/
    internal fun Errors?.getLimitsErrorMessage() =
        this?.fields?.map { it.message ?: "" }

    private fun addNewDataToCash(flowTriggered: DetailsAccountViewModel.FlowTriggered) =
        { limitsItem: LimitsAccountModel? ->
            limitsAccountModel = limitsAccountModel?.copy(
                limitsAccountModel = limitsAccountModel?.limitsAccountModel?.map {
                    // A null item keeps the existing row; only the row whose flow matches is
                    // replaced.
                    if (it.flow == flowTriggered) limitsItem ?: it
                    else it
                } ?: emptyList()
            )
        }


    /**creates start screen models*/
    private fun AccountDetailsModel.createAccountModel() = PlayerAccountModel(
        userNameModel = this.createUserNameModel(),
        changePasswordModel = ChangePasswordModel(),
    )


    /** creates the user name model from the account username*/
    private fun AccountDetailsModel.createUserNameModel() = UserNameModel(
        name = this.username
    )

    /**creates personal info screen model*/
    private fun AccountDetailsModel.createPersonalInfoModel() = PersonalDetailsModel(
        personalDetailsList = listOf(
            R.string.account_details_gender to this.gender.orEmpty(),
            R.string.account_details_country to this.country.orEmpty(),
            R.string.account_details_first_name to this.firstName.orEmpty(),
            R.string.account_details_last_name to this.lastName.orEmpty(),
            R.string.account_details_city to this.city.orEmpty(),
            R.string.account_details_birthdate to this.birthDate.orEmpty(),
            R.string.account_details_address to this.address.orEmpty(),
            R.string.account_details_email to this.email.orEmpty(),
            R.string.account_details_postal_code to this.postCode.orEmpty(),
            R.string.mobile to this.phone.orEmpty()
        ),
        personalDetailsMainTitle = R.string.account_details_personal_data_title
    )

    /**creates models of  time out, self exclusion, and account closure*/
    private fun AccountManagementOptions.createAccountManageModel() = AccountManagementModel(
        accountModels = this.createSelfExclusionModel()
            .curriedChain(this.createAccountClosureModel())(this.createTimeOutModel())
    )

    /**create only time out model*/
    private fun AccountManagementOptions.createTimeOutModel(): AccountManagementPartsModel {

        val spinnerTimeItems = this.bettingTimeout.options.map {
            (it.caption ?: "") to (it.sysname ?: "")
        }
        val defaultSelectedValue = this.bettingTimeout.options.firstOrNull()?.caption
        return AccountManagementPartsModel(
            iconTitle = R.drawable.ic_account_pause,
            headerText = R.string.cool_off_bet_break,
            subTitle = R.string.cool_off_bet_break_description,
            spinnerOptionsTitle = R.string.time_out_time_spinner_title,
            timeSpinnerOptionsList = spinnerTimeItems,
            validatePassword = R.string.deposit_limit_fail_password,
            passWordValue = "",
            flow = DetailsAccountViewModel.FlowTriggered.TimeOut,
            spinnerOptionsSelected = defaultSelectedValue
        )
    }

    /** create self exclusion model and append it after the time out model */
    private fun AccountManagementOptions.createSelfExclusionModel() =
        { timeOutModel: AccountManagementPartsModel ->
            val selfExclusionYearsSpinnerItems = this.selfExclusionDurations.years.run {
                options.map {
                    (it.caption ?: "") to (it.sysname ?: "")
                }
            }
            val selfExclusionMonthSpinnerItems = this.selfExclusionDurations.months.run {
                options.map {
                    (it.caption ?: "") to (it.sysname ?: "")
                }
            }
            val selfExclusionDaysSpinnerItems = this.selfExclusionDurations.days.run {
                options.map {
                    (it.caption ?: "") to (it.sysname ?: "")
                }
            }
            val defaultYearsSpinnerSelectedValue = this.selfExclusionDurations.years.run {
                options.firstOrNull()?.caption
            }
            val defaultMonthSpinnerSelectedValue = this.selfExclusionDurations.months.run {
                options.firstOrNull()?.caption
            }
            val defaultDaysSpinnerSelectedValue = this.selfExclusionDurations.days.run {
                options.firstOrNull()?.caption
            }
            listOf(
                timeOutModel,
                timeOutModel.copy(
                    flow = DetailsAccountViewModel.FlowTriggered.SelfExclusion,
                    selfExclusionTitle = R.string.self_exclusion_title,
                    selfExclusionDescription = R.string.self_exclusion_description,
                    selfExclusionYearsSpinnerOptions = selfExclusionYearsSpinnerItems,
                    selfExclusionMonthSpinnerOptions = selfExclusionMonthSpinnerItems,
                    selfExclusionDaySpinnerOptions = selfExclusionDaysSpinnerItems,
                    durationOptionsYearsSelected = defaultYearsSpinnerSelectedValue.orEmpty(),
                    durationOptionsMonthsSelected = defaultMonthSpinnerSelectedValue.orEmpty(),
                    durationOptionsDaySelected = defaultDaysSpinnerSelectedValue.orEmpty(),
                )
            )
        }

    private fun AccountManagementOptions.createAccountClosureModel() =
        { accountModels: List<AccountManagementPartsModel> ->
            accountModels + accountModels.last().copy(
                flow = DetailsAccountViewModel.FlowTriggered.AccountClosure,
                iconTitleSecondItem = R.drawable.ic_account_exclamation,
                subTitleSecondItem = R.string.account_closure_description,
                spinnerOptionsTitleSecondItem = R.string.account_closure_title,
                secondItemList = this.accountClosureOptions.options.map {
                    (it.caption ?: "") to (it.sysname ?: "")
                },
                selectedItemCaptionSecondItem = this.accountClosureOptions.options.firstOrNull()?.caption,
            )
        }

    /** create LIMITS account models (deposit , time , loss) */
    private fun LimitsWrapperModel.createLimitsAccountModel() = ResponsibleGabling(
        listOf(
            this.createDepositLimits(), this.createTimesLimits(), this.createLossLimits()
        )
    )

    //initialize spinner data list if page loaded no matter need it or not
    private fun SingleLimit.initSpinnerData() = buildList {
        // The localized "other" caption is always added last, so the spinner has one more item
        // than the server options; it is empty until updateSpinnerOtherValueToCorrectLanguage has
        // been called.
        addAll(options?.map { it.caption ?: "" } ?: emptyList())
        add(spinnerOtherRow ?: "")
    }

    private fun LimitsWrapperModel.createDepositLimits(): LimitsAccountModel {
        val modelInstance = this.limits.depositLimits
        val enfoercedLimitsModel = this.enforcedLimits.depositLimits
        // Limits count as enforced when any of the daily, weekly or monthly enforced entries has a
        // current value.
        val enforceLimits = enfoercedLimitsModel.dailyLimit?.currentLimit != null || enfoercedLimitsModel.weeklyLimit?.currentLimit != null || enfoercedLimitsModel.monthlyLimit?.currentLimit != null
        return LimitsAccountModel(
            iconTitle = R.drawable.ic_account_hand,
            headerText = R.string.depositlimitnotify_intro_title,
            headerDescription = R.string.deposit_limit_text,
            passWordValue = null,
            flow = DetailsAccountViewModel.FlowTriggered.DepositLimits,
            viewInfoInTextMessageViewModel = createInfoMessageViewModel(
                flow = DetailsAccountViewModel.FlowTriggered.DepositLimits,
                systemLimit = modelInstance.systemLimit?.currentLimit,
                isThereEnforcedLimits = enforceLimits,
            ),
            limitsInfo = createInfoMessage(modelInstance),
            validatePassword = R.string.deposit_limit_fail_password,
            limitsModels = createInnerFilters(
                limit = modelInstance,
                enforcedLimits = enfoercedLimitsModel,
                flowTriggered = DetailsAccountViewModel.FlowTriggered.DepositLimits,
                limitsRequest = this.userRequests.depositLimitsRequests,
            ),
        )
    }

    /** create tags with user friendly naming convention*/
    private fun createInfoMessage(
        deposit: Limits?
    ) = buildList {
        deposit?.dailyLimit?.let {
            if (it.currentLimit != null) add(R.string.deposit_limit_daily_limit)
        }
        deposit?.weeklyLimit?.let {
            if (it.currentLimit != null) add(R.string.deposit_limit_weekly_limit)
        }
        deposit?.monthlyLimit?.let {
            if (it.currentLimit != null) add(R.string.deposit_limit_monthly_limit)
        }
        // When no period has a current value, a single "not set" tag is shown instead of an empty
        // list.
        if (isEmpty()) add(R.string.not_set)
    }

    // an empty list is returned as soon as one of the daily, weekly or monthly limits is missing
    private fun createInnerFilters(
        limit: Limits,
        enforcedLimits: Limits,
        flowTriggered: DetailsAccountViewModel.FlowTriggered,
        limitsRequest: List<LimitsRequests>?,
    ): List<AccountLimitModel> = buildList {
        // These flags are computed before the list is built, so a missing daily, weekly or monthly
        // limit only reads as false here; the early return further down is what empties the list.
        val dailyLimitOtherChecking = limit.dailyLimit.isOtherSelected()
        val weeklyLimitOtherChecking = limit.weeklyLimit.isOtherSelected()
        val monthlyLimitOtherChecking = limit.monthlyLimit.isOtherSelected()
        add(
            AccountLimitModel(
                isCheckBoxesEnabled = limit.dailyLimit?.currentLimit != null,
                showOrHidChangeText = dailyLimitOtherChecking,
                extraTextFieldValue = limit.dailyLimit?.fetchCorrectValue(),
                correctFormat = enforcedLimits.dailyLimit?.currentLimit?.caption,
                thresHoldValue = "",
                title = R.string.deposit_limit_daily_limit,
                options = (limit.dailyLimit ?: return emptyList()).initSpinnerData(),
                spinnerSelectedItem = if (dailyLimitOtherChecking) this@DetailsAccountDataFactory.spinnerOtherRow
                    ?: "" else limit.dailyLimit?.currentLimit?.caption
                    ?: limit.dailyLimit?.defaultValue?.toString() ?: "",
                min = limit.dailyLimit?.min,
                max = limit.dailyLimit?.max,
                innerFlow = DetailsAccountViewModel.InnerFlowTriggered.Daily,
                flow = flowTriggered,
                limitModelSubmitModel = machFlowWithServerState.curriedChain(
                    createLimitsViewModelIfNeedIt(
                        limitsRequest,
                        flowTriggered
                    )
                )(DetailsAccountViewModel.InnerFlowTriggered.Daily)
            )
        )
        add(
            AccountLimitModel(
                isCheckBoxesEnabled = limit.weeklyLimit?.currentLimit != null,
                showOrHidChangeText = weeklyLimitOtherChecking,
                extraTextFieldValue = limit.weeklyLimit?.fetchCorrectValue(),
                thresHoldValue = "",
                correctFormat = enforcedLimits.weeklyLimit?.currentLimit?.caption,
                title = R.string.deposit_limit_weekly_limit,
                limitModelSubmitModel = machFlowWithServerState.curriedChain(
                    createLimitsViewModelIfNeedIt(
                        limitsRequest,
                        flowTriggered
                    )
                )(DetailsAccountViewModel.InnerFlowTriggered.Weekly),
                options = (limit.weeklyLimit ?: return emptyList()).initSpinnerData(),
                spinnerSelectedItem = if (weeklyLimitOtherChecking) this@DetailsAccountDataFactory.spinnerOtherRow
                    ?: "" else limit.weeklyLimit?.currentLimit?.caption
                    ?: limit.weeklyLimit?.defaultValue?.toString() ?: "",
                min = limit.weeklyLimit?.min,
                max = limit.weeklyLimit?.max,
                innerFlow = DetailsAccountViewModel.InnerFlowTriggered.Weekly,
                flow = flowTriggered,
            )
        )
        add(
            AccountLimitModel(
                isCheckBoxesEnabled = limit.monthlyLimit?.currentLimit != null,
                showOrHidChangeText = monthlyLimitOtherChecking,
                extraTextFieldValue = limit.monthlyLimit?.fetchCorrectValue(),
                thresHoldValue = "",
                correctFormat = enforcedLimits.monthlyLimit?.currentLimit?.caption,
                title = R.string.deposit_limit_monthly_limit,
                limitModelSubmitModel = machFlowWithServerState.curriedChain(
                    createLimitsViewModelIfNeedIt(
                        limitsRequest,
                        flowTriggered
                    )
                )(DetailsAccountViewModel.InnerFlowTriggered.Monthly),
                options = (limit.monthlyLimit ?: return emptyList()).initSpinnerData(),
                spinnerSelectedItem = if (monthlyLimitOtherChecking) this@DetailsAccountDataFactory.spinnerOtherRow
                    ?: "" else limit.monthlyLimit?.currentLimit?.caption
                    ?: limit.monthlyLimit?.defaultValue?.toString() ?: "",
                min = limit.monthlyLimit?.min,
                max = limit.monthlyLimit?.max,
                innerFlow = DetailsAccountViewModel.InnerFlowTriggered.Monthly,
                flow = flowTriggered,
            )
        )
    }

    /**
     * builds the pending limit change notice from the user requests
     * that match the given duration type
     */
    private fun createLimitsViewModelIfNeedIt(
        data: List<LimitsRequests>?,
        flowTriggered: DetailsAccountViewModel.FlowTriggered,
    ) = { innerFlowTriggered: Int? ->
        data?.lastOrNull {
            // The last request with the matching duration type wins, so with several pending
            // requests only the newest in list order is shown.
            it.durationType == innerFlowTriggered
        }?.run {
            LimitsNotificationChangeViewModel(
                startDate = createdAt?.smartCastTime(
                    inputArray = arrayOf(
                        DateFormatType.responseLongMillis,
                        DateFormatType.responseLongWithoutMs
                    ),
                    outFormat = DateFormatType.longTimeDate,
                ),
                title = flowTriggered.viewTitle(),
                requestedLimitType = requestedMaxValue?.toString(),
                lowerLimit = requestedLimitValue?.let {
                    "(${it})"
                },
            )
        }
    }

    /**
     * A limit counts as "other" only when it has a current value that is not among its options; no
     * current value, or null options, gives false.
     */
    private fun SingleLimit?.isOtherSelected(): Boolean = this?.currentLimit?.let { currentLimit ->
        this.options?.contains(currentLimit)?.not()
    } ?: false

    private fun SingleLimit?.fetchCorrectValue(): String? {
        // The current value is returned only when it falls outside the options, e.g. options 50
        // and 100 with a current limit of 75 give "75"; a value that matches an option gives null
        // so the text field stays empty.
        return if (this?.options?.contains(this.currentLimit) == false) this.currentLimit?.value?.toString()
        else null
    }

    private fun LimitsWrapperModel.createTimesLimits(): LimitsAccountModel {
        val modelInstance = this.limits.timeLimits
        val enfoercedLimitsModel = this.enforcedLimits.timeLimits
        val enforceLimits = enfoercedLimitsModel.dailyLimit?.currentLimit != null || enfoercedLimitsModel.weeklyLimit?.currentLimit != null || enfoercedLimitsModel.monthlyLimit?.currentLimit != null
        return LimitsAccountModel(
            iconTitle = R.drawable.ic_account_clock,
            headerText = R.string.reg_time_limit,
            headerDescription = R.string.time_limit_text,
            passWordValue = null,
            flow = DetailsAccountViewModel.FlowTriggered.TimeLimits,
            viewInfoInTextMessageViewModel = createInfoMessageViewModel(
                flow = DetailsAccountViewModel.FlowTriggered.TimeLimits,
                systemLimit = modelInstance.systemLimit?.currentLimit,
                isThereEnforcedLimits = enforceLimits,
            ),
            limitsInfo = createInfoMessage(modelInstance),
            validatePassword = R.string.deposit_limit_fail_password,
            limitsModels = createInnerFilters(
                limit = modelInstance,
                enforcedLimits = enfoercedLimitsModel,
                flowTriggered = DetailsAccountViewModel.FlowTriggered.TimeLimits,
                limitsRequest = this.userRequests.timeLimitsRequests,
            ),
        )
    }

    private fun LimitsWrapperModel.createLossLimits(): LimitsAccountModel {
        val lossModel = this.limits.lossLimits
        val enfoercedLimitsModel = this.enforcedLimits.lossLimits
        val enforceLimits = enfoercedLimitsModel.dailyLimit?.currentLimit != null || enfoercedLimitsModel.weeklyLimit?.currentLimit != null || enfoercedLimitsModel.monthlyLimit?.currentLimit != null
        return LimitsAccountModel(
            iconTitle = R.drawable.ic_account_arrow_down,
            headerText = R.string.stop_loss_limit,
            headerDescription = R.string.stop_loss_text,
            passWordValue = null,
            flow = DetailsAccountViewModel.FlowTriggered.LossLimits,
            viewInfoInTextMessageViewModel = createInfoMessageViewModel(
                flow = DetailsAccountViewModel.FlowTriggered.LossLimits,
                systemLimit = lossModel.systemLimit?.currentLimit,
                isThereEnforcedLimits = enforceLimits,
            ),
            limitsInfo = createInfoMessage(lossModel),
            validatePassword = R.string.deposit_limit_fail_password,
            limitsModels = createInnerFilters(
                limit = lossModel,
                enforcedLimits = enfoercedLimitsModel,
                flowTriggered = DetailsAccountViewModel.FlowTriggered.LossLimits,
                limitsRequest = this.userRequests.lossLimitsRequests,
            ),
        )
    }

    private fun ContactSettingsWrapperModel.createCommunicationModel() =
        ExpandCollapseViewWithListOfCheckBoxes(
            iconTitle = R.drawable.ic_account_communication,
            groupingTitle = R.string.account_settings_contact,
            groupingDescription = R.string.account_settings_contact_description,
            listOfCheckBoxes = listOf(
                ComposeCheckBoxModel(
                    isChecked = this.existingModel.email,
                    checkBoxText = R.string.account_details_email,
                    checkBoxTag = DetailsAccountViewModel.InnerFlowTriggered.Email,
                ),
                ComposeCheckBoxModel(
                    isChecked = this.existingModel.sms,
                    checkBoxText = R.string.gdpr_ContactViaSms,
                    checkBoxTag = DetailsAccountViewModel.InnerFlowTriggered.SMS
                ),
                ComposeCheckBoxModel(
                    isChecked = this.existingModel.phone,
                    checkBoxText = R.string.gdpr_ContactViaPhoneCall,
                    checkBoxTag = DetailsAccountViewModel.InnerFlowTriggered.PhoneCall
                )
            ),
            flow = DetailsAccountViewModel.FlowTriggered.CommunicationSettings,
        )

    private fun GdprSettingsWrapperModel.createAdditionalPrivacySettingsModel() =
        ExpandCollapseViewWithListOfCheckBoxes(
            iconTitle = R.drawable.ic_account_settings,
            groupingTitle = R.string.account_settings_personal_data_subtitle,
            groupingDescription = R.string.account_settings_personal_data_description,
            listOfCheckBoxes = listOf(
                ComposeCheckBoxModel(
                    isChecked = model.profileCreation,
                    checkBoxText = R.string.account_settings_profile_rank,
                    checkBoxTag = DetailsAccountViewModel.InnerFlowTriggered.MarketingProfiling
                ),
                ComposeCheckBoxModel(
                    isChecked = model.socialCookies,
                    checkBoxText = R.string.account_settings_social_media_cookies,
                    checkBoxTag = DetailsAccountViewModel.InnerFlowTriggered.SocialMediaCookie
                )
            ),
            flow = DetailsAccountViewModel.FlowTriggered.PrivacySettings,
        )

    private fun UserWithdrawalsCancellationSettingsModel?.createWithdrawSettingsModel() =
        WithdrawSettingsModel(
            checkBoxesValue = this?.isAbleToCancelWithdraws ?: false,
            withDrawMsg = this?.remainingCooloff ?: 0.0,
            flowTriggered = DetailsAccountViewModel.FlowTriggered.Withdrawal,
        )

    private fun createInfoMessageViewModel(
        flow: DetailsAccountViewModel.FlowTriggered,
        systemLimit: Options?,
        isThereEnforcedLimits: Boolean
    ) = InfoMessageViewModel(
        pairInfoMessage = (flow == DetailsAccountViewModel.FlowTriggered.DepositLimits && systemLimit != null).run {
            when {
                this -> R.string.system_limit_title to systemLimit?.caption
                isThereEnforcedLimits -> R.string.enforced_limits_title to null

                else -> null
            }
        },
        infoMessageText = (flow == DetailsAccountViewModel.FlowTriggered.DepositLimits && systemLimit != null).run {
            // Without a system limit the enforced limits text is used even when nothing is
            // enforced.
            if (this) R.string.system_limit_info
            else R.string.enforced_limits_info
        },
    )

    private fun SearchComplaintsResults?.createComplaintsModel(): AccountListPaginationModel {
        return AccountListPaginationModel().apply {
            listOfCasinoHistory.value =
                this@createComplaintsModel?.results?.flatMap {
                    val formatedDate = it.created_at?.smartCastTime(
                        inputArray = arrayOf(
                            DateFormatType.inboxMessageDate,
                            DateFormatType.responseLongWithoutMs,
                        ),
                        outFormat = DateFormatType.longDate,
                    )
                    listOf(
                        UserAccountListModel(
                            keyName = R.string.category,
                            valueName = it.complaintCategory,
                            corneShape = RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp),
                            backgroundColor = R.color.backgroundColorItemList,
                        ),
                        UserAccountListModel(
                            keyName = R.string.casino_history_date_text,
                            valueName = formatedDate,
                            corneShape = RoundedCornerShape(CornerSize(0.dp)),
                            backgroundColor = R.color.backgroundColorItemList,
                        ),
                        UserAccountListModel(
                            keyName = R.string.going,
                            valueName = it.status,
                            corneShape = RoundedCornerShape(0),
                            backgroundColor = R.color.backgroundColorItemList,
                            stateColor = getColorBasedOnState((it.status ?: ""))
                        ),
                        UserAccountListModel(
                            keyName = R.string.description,
                            valueName = it.description,
                            corneShape = RoundedCornerShape(0.dp, 0.dp, 4.dp, 4.dp),
                            backgroundColor = R.color.backgroundColorItemList,
                            bottomSpace = 8,
                        )
                    )
                } ?: emptyList()
            // The index moves forward by one page of 20 on every build; this model is always newly
            // created, so its start value comes from the model's own default.
            currentIndex.value += DetailsAccountDataFactory.pagginationLimitItems
            listItemsCount.value = this@createComplaintsModel?.results?.size ?: 0
            // The last page is reached when the server returned fewer results than the running
            // index, e.g. 12 results against an index of 20 gives true; 20 results against 20
            // gives false.
            isLastPage.value =
                (this@createComplaintsModel?.results?.size ?: 0) < currentIndex.value
            doPagination.value = false
            loadData.value =
                if (listOfCasinoHistory.value.isEmpty())
                    LoadData.EMPTY
                else LoadData.LOADED
        }
    }

    /**
     * The status text is matched exactly and is case sensitive; any other status, including an
     * empty one, gets a transparent colour.
     */
    private fun getColorBasedOnState(status: String) =
        when (status) {
            "Submitted" -> {
                R.color.colorGreyHint
            }

            "In progress" -> {
                R.color.colorGoldBright
            }

            "Resolved" -> {
                R.color.light_green
            }

            else -> {
                R.color.transparent
            }
        }

    private fun Int?.createCasinoAccountModel(realityCheckInverval: Int?) =
        CasinoSettingsModel(
            casinoInnerFlowList = listOf(
                CasinoSettingsInnerModel(
                    isExpand = false,
                    spinnerSelectedItem = findSelectedPlaytimeValue(realityCheckInverval),
                    iconTitle = R.drawable.ic_account_casino_playtime,
                    groupingTitle = R.string.account_casino_playtime_reminder,
                    groupingDescription = R.string.account_casino_playtime_reminder_sub_title,
                    flow = DetailsAccountViewModel.FlowTriggered.CasinoPlayTimeReminder,
                    selectItemsList = casinoSettingsListReminder.map {
                        it.caption ?: ""
                    },
                    defaultCaption = findSelectedPlaytimeValue(realityCheckInverval)
                ),
                CasinoSettingsInnerModel(
                    isExpand = false,
                    spinnerSelectedItem = findSelectedRealityCheckValue(this),
                    iconTitle = R.drawable.ic_account_casino_reality_check,
                    groupingTitle = R.string.account_casino_reality_check_reminder,
                    groupingDescription = R.string.account_casino_reality_check_reminder_sub_title,
                    flow = DetailsAccountViewModel.FlowTriggered.CasinoRealityCheck,
                    selectItemsList = casinoSettingsListTimer.map {
                        it.caption ?: ""
                    },
                    defaultCaption = findSelectedRealityCheckValue(this)
                )
            )
        )

    /**
     * Matches the stored minutes against the option values, e.g. 45 gives "45'"; a value not in
     * the list, or null, gives an empty caption and no preselection.
     */
    private fun findSelectedPlaytimeValue(
        selectedValue: Int?,
    ) = casinoSettingsListReminder.find { selectedValue == it.value }?.caption ?: ""


    private fun findSelectedRealityCheckValue(
        selectedValue: Int?,
    ) = casinoSettingsListTimer.find { selectedValue == it.value }?.caption ?: ""


}
