/*
 * Keeps the account-details screen state as a set of nullable UI models and rebuilds them with
 * copy whenever an event arrives. updateModels builds every model from an AccountDetailsModel and
 * a complaint search result. The caller gets handler lambdas from the get functions; each handler
 * matches a FlowTriggered, and often an InnerFlowTriggered, and replaces only the matching entry.
 * Server replies come back through the reset handlers and postError, and fetchViewModels packs the
 * current fields into one DetailsAccountViewFactoryModel. updateSpinnerOtherValueToCorrectLanguage
 * has to run before updateModels and before the casino option lists are first read, because both
 * capture its captions.
 */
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

/**
 * Every model field starts null and stays null until updateModels runs. Every handler goes through
 * ?.copy, so events that arrive earlier leave the state unchanged.
 */
class DetailsAccountDataFactory {

    /**
     * Holds the user name and the change-password form. updateModels rebuilds it with a default
     * ChangePasswordModel, so a reload drops typed passwords, error flags and validation flags.
     */
    private var playerAccountModel: PlayerAccountModel? = null

    /**
     * Holds one entry each for time out, self exclusion and account closure, found by flow. It is
     * internal rather than private, so other code in the same module can read and replace it.
     */
    internal var accountManagementModel: AccountManagementModel? = null

    /**
     * Holds the deposit, time and loss limit entries in that order. Each entry carries daily,
     * weekly and monthly rows, or no rows when createInnerFilters returned early.
     */
    internal var limitsAccountModel: ResponsibleGabling? = null

    /**
     * Holds two rows, the playtime reminder and then the reality check. Their spinner captions
     * come from the two lazy option lists below.
     */
    private var casinoAccountModel: CasinoSettingsModel? = null

    /**
     * Communication and privacy share one type, so the checkbox and expand logic below serves both
     * of them.
     */
    private var communicationModel: ExpandCollapseViewWithListOfCheckBoxes? = null

    private var additionalPrivacySettingsModel: ExpandCollapseViewWithListOfCheckBoxes? = null

    /**
     * resetWithdrawSettings replaces this model as a whole after a server reply. Most other models
     * are only patched by copy.
     */
    private var withdrawSettingsWrapperModel: WithdrawSettingsModel? = null

    /**
     * A list of label and value pairs set once per updateModels call. No handler changes it
     * afterwards.
     */
    private var personalInfo: PersonalDetailsModel? = null

    /**
     * Built from the complaint search. Its paging counters, such as currentIndex and isLastPage,
     * live inside the model itself.
     */
    private var accountComplaintsModel: AccountListPaginationModel? = null

    /**
     * The localized caption of the extra free-entry spinner row. initSpinnerData appends it to
     * every limit spinner, and spinnerSelectionHandler compares the picked value with it to decide
     * whether the amount field stays active.
     */
    private var spinnerOtherRow: String? = null

    /**
     * The caption used for the value 0 casino option. Each lazy casino list reads it once, when
     * that list is first built.
     */
    private var spinnerinfRow: String? = null


    /**
     * checkExtraTextValue returns this value in place of an amount that failed validation.
     */
    private val errorAtExtraTextValidation = -1

    companion object {
        /**
         * createComplaintsModel moves currentIndex forward by this step each time it builds a
         * page.
         */
        const val pagginationLimitItems = 20
    }

    /**
     * The captions are fixed the first time this list is read, so a later call to
     * updateSpinnerOtherValueToCorrectLanguage leaves the value 0 caption unchanged. The list
     * feeds the playtime spinner, findSelectedPlaytimeValue and getCasinoSelected.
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
     * This list follows the same capture rule as the reminder list. It offers only 60 and 0, so
     * findSelectedRealityCheckValue maps any other stored interval to empty text.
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
    private val machFlowWithServerState = MachFlowWithServerStateFunction

    /**fetch right input translated error message*/
    private val fetchRightErrorMessage = FetchRightErrorMessageFunction

    /**Collapse and expand amount of elements */
    private val expandCollapseHandler: (Pair<DetailsAccountViewModel.FlowTriggered, Boolean>) -> Unit =
        { it: Pair<DetailsAccountViewModel.FlowTriggered, Boolean> ->
            val flowClicked = it.first
            val newBooleanValue = it.second

            when (flowClicked) {
                // Only the change-password section toggles here. A null player model or a null
                // form is left null.
                DetailsAccountViewModel.FlowTriggered.ChangePassword ->
                    playerAccountModel = playerAccountModel?.copy(
                        changePasswordModel = playerAccountModel?.changePasswordModel?.copy(
                            isViewExpand = newBooleanValue,
                        )
                    )

                // Only the account management entry whose flow matches the click changes; the
                // other entries are copied over as they are.
                DetailsAccountViewModel.FlowTriggered.TimeOut, DetailsAccountViewModel.FlowTriggered.SelfExclusion, DetailsAccountViewModel.FlowTriggered.AccountClosure -> {
                    accountManagementModel = accountManagementModel?.copy(
                        accountModels = accountManagementModel?.accountModels?.map {
                            if (it.flow == flowClicked) it.copy(isExpand = newBooleanValue)
                            else it
                        } ?: emptyList()
                    )
                }

                // The limit entry of the clicked flow flips isExpand. Its period rows and any
                // typed amounts are kept.
                DetailsAccountViewModel.FlowTriggered.DepositLimits, DetailsAccountViewModel.FlowTriggered.TimeLimits, DetailsAccountViewModel.FlowTriggered.LossLimits -> limitsAccountModel =
                    limitsAccountModel?.copy(
                        limitsAccountModel = limitsAccountModel?.limitsAccountModel?.map {
                            if (it.flow == flowClicked) it.copy(isExpand = newBooleanValue)
                            else it
                        } ?: emptyList()
                    )

                // Communication and privacy are each a single view, so the whole model's isExpand
                // changes.
                DetailsAccountViewModel.FlowTriggered.CommunicationSettings -> communicationModel =
                    communicationModel?.copy(
                        isExpand = newBooleanValue
                    )

                DetailsAccountViewModel.FlowTriggered.PrivacySettings -> additionalPrivacySettingsModel =
                    additionalPrivacySettingsModel?.copy(
                        isExpand = newBooleanValue
                    )

                DetailsAccountViewModel.FlowTriggered.Withdrawal -> withdrawSettingsWrapperModel =
                    withdrawSettingsWrapperModel?.copy(
                        isExpand = newBooleanValue,
                    )

                // Both casino rows share one list, and only the row whose flow matches gets the
                // new isViewExpand.
                DetailsAccountViewModel.FlowTriggered.CasinoRealityCheck, DetailsAccountViewModel.FlowTriggered.CasinoPlayTimeReminder -> casinoAccountModel =
                    casinoAccountModel?.copy(
                        casinoInnerFlowList = casinoAccountModel?.casinoInnerFlowList?.map {
                            if (it.flow == flowClicked) it.copy(isViewExpand = newBooleanValue)
                            else it
                        } ?: emptyList()
                    )

                else -> Unit
            }
        }

    /**
     * Handlers are exposed as function values, so the caller can pass them around or call them
     * with a Pair. Every handler reads and writes the fields of this instance.
     */
    fun getExpandCollapseHandler() = expandCollapseHandler

    /**check box handler or show hide */
    private val checkBoxHandler: (Triple<DetailsAccountViewModel.FlowTriggered, DetailsAccountViewModel.InnerFlowTriggered, Boolean>) -> Unit =
        { it: Triple<DetailsAccountViewModel.FlowTriggered, DetailsAccountViewModel.InnerFlowTriggered, Boolean> ->
            val flowClicked = it.first
            val innerFlowClicked = it.second
            val newBooleanValue = it.third
            when (flowClicked) {
                // For limits, the Boolean enables or disables one period row, chosen by innerFlow,
                // inside the clicked limit entry. Other limit entries are untouched.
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

                // The inner flow names the box to set. communicationModelCheckBoxes matches it
                // against checkBoxTag.
                DetailsAccountViewModel.FlowTriggered.CommunicationSettings -> communicationModel =
                    communicationModel?.copy(listOfCheckBoxes = communicationModelCheckBoxes(
                        innerTag = innerFlowClicked,
                        value = newBooleanValue,
                        listCheckBoxes = communicationModel?.listOfCheckBoxes
                    )
                    )

                // Privacy reuses the same helper, with the privacy tags MarketingProfiling and
                // SocialMediaCookie.
                DetailsAccountViewModel.FlowTriggered.PrivacySettings -> additionalPrivacySettingsModel =
                    additionalPrivacySettingsModel?.copy(listOfCheckBoxes = communicationModelCheckBoxes(
                        innerTag = innerFlowClicked,
                        value = newBooleanValue,
                        listCheckBoxes = additionalPrivacySettingsModel?.listOfCheckBoxes
                    )
                    )

                // The withdrawal section has a single box, so the inner flow is ignored and the
                // Boolean becomes checkBoxesValue directly.
                DetailsAccountViewModel.FlowTriggered.Withdrawal -> withdrawSettingsWrapperModel =
                    withdrawSettingsWrapperModel?.copy(checkBoxesValue = newBooleanValue)
                //un-related range
                else -> Unit
            }

        }

    fun getCheckBoxHandler() = checkBoxHandler

    /**
     * Returns a new list in which only boxes tagged innerTag take the new value. For example, tags
     * Email, SMS and PhoneCall with innerTag SMS change only the SMS box. A null list gives an
     * empty list.
     */
    private fun communicationModelCheckBoxes(
        innerTag: DetailsAccountViewModel.InnerFlowTriggered,
        value: Boolean,
        listCheckBoxes: List<ComposeCheckBoxModel>?,
    ): List<ComposeCheckBoxModel> {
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
                // Inside this local extension, this is the handler's Triple. The clicked flow
                // selects the entry, and the Boolean and the message are stored as the call
                // result.
                if (it.flow == this.first) it.copy(
                    callResponseIsSuccessful = this.second,
                    callResponseMessage = this.third
                )
                else it
            } ?: emptyList()

            when (flowClicked) {
                // The Boolean is stored as callResponseIsSuccessful next to the message text. The
                // other fields of the form stay as they were.
                DetailsAccountViewModel.FlowTriggered.ChangePassword -> {
                    playerAccountModel = playerAccountModel?.copy(
                        changePasswordModel = playerAccountModel?.changePasswordModel?.copy(
                            callResponseIsSuccessful = showOrHid,
                            callResponseMessage = message,
                        )
                    )
                }

                // The three account management flows share the local extension, so each updates
                // only its own entry.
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
                            // The raw text is written only into the matching period row of the
                            // matching limit entry. No parsing or range check happens here.
                            if (it.innerFlow == innerFlowClicked) it.copy(extraTextFieldValue = userInput)
                            else it
                        }
                    )
                    else limitsItem
                }

            when (flowClicked) {
                // Flows other than deposit, time and loss limits are ignored by this handler.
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
                // This flow needs no fill check here. passwordErrorChecking checks the whole
                // password form.
                DetailsAccountViewModel.FlowTriggered.ChangePassword -> Unit
                DetailsAccountViewModel.FlowTriggered.TimeOut, DetailsAccountViewModel.FlowTriggered.SelfExclusion, DetailsAccountViewModel.FlowTriggered.AccountClosure -> {
                    accountManagementModel = accountManagementModel?.copy(
                        accountModels = accountManagementModel?.accountModels?.map {
                            if (it.flow == flowClicked) {
                                // A blank password sets the fill-field error on the entry's
                                // confirm fields. A filled password leaves the entry exactly as it
                                // was, including any earlier error flag.
                                if (it.passWordValue.isNullOrBlank()) it.copy(
                                    confirmPasswordErrorState = true,
                                    confirmPasswordErrorText = R.string.account_details_fill_field
                                )
                                else it
                            } else it
                        } ?: emptyList()
                    )
                }
                DetailsAccountViewModel.FlowTriggered.ChangePasswordCurrent -> {
                    playerAccountModel = playerAccountModel?.copy(
                        changePasswordModel = playerAccountModel?.changePasswordModel?.let {
                            // A blank current password sets the error. Otherwise the passed flag
                            // is set. The typing handler clears the error on the next keystroke,
                            // but nothing here clears the passed flag.
                            if (it.currentPassword.isNullOrBlank()) it.copy(
                                currentPasswordErrorState = true,
                                currentPasswordError = R.string.account_details_fill_field,
                            )
                            else it.copy(
                                currentPasswordValidationPassed = true,
                            )
                        }
                    )
                }
                DetailsAccountViewModel.FlowTriggered.ChangePasswordNewPassWord -> {
                    playerAccountModel = playerAccountModel?.copy(
                        changePasswordModel = playerAccountModel?.changePasswordModel?.let {
                            // Same rule for the new password: a blank value sets the error and
                            // anything else sets newPasswordValidationPassed.
                            if (it.newPassword.isNullOrBlank()) it.copy(
                                newPasswordErrorState = true,
                                newPasswordError = R.string.account_details_fill_field,
                            )
                            else it.copy(
                                newPasswordValidationPassed = true,
                            )
                        }
                    )
                }
                DetailsAccountViewModel.FlowTriggered.ChangePasswordConfirmPassWord -> {
                    playerAccountModel = playerAccountModel?.copy(
                        changePasswordModel = playerAccountModel?.changePasswordModel?.let {
                            // Same rule for the confirm field. This check does not compare it with
                            // the new password; passwordErrorChecking does that.
                            if (it.confirmPassword.isNullOrBlank()) it.copy(
                                confirmPasswordError = R.string.account_details_fill_field,
                                confirmPasswordErrorState = true,
                            )
                            else it.copy(
                                confirmPasswordValidationPassed = true,
                            )
                        }
                    )
                }
                DetailsAccountViewModel.FlowTriggered.DepositLimits, DetailsAccountViewModel.FlowTriggered.TimeLimits, DetailsAccountViewModel.FlowTriggered.LossLimits -> {
                    limitsAccountModel =
                        limitsAccountModel?.copy(limitsAccountModel = this.limitsAccountModel?.limitsAccountModel?.map {
                            // There are two cases. With a real period inner flow, a null amount in
                            // that row becomes empty text. With NoNeed, a null password on the
                            // limit entry becomes empty text. Values that are already set, even
                            // empty ones, are left alone.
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
    private val convertToNeedItFilterType: (DetailsAccountViewModel.FlowTriggered) -> LimitTypes? =
        ConvertToNeedItFilterTypeFunction

    /**
     * Returns the shared ConvertToNeedItFilterTypeFunction, typed as a map from a flow to a
     * LimitTypes value or null.
     */
    fun getConvertToNeedItFilterType() = convertToNeedItFilterType

    /**passwords inputs handling*/
    private val passwordsInputHandling: (Pair<DetailsAccountViewModel.FlowTriggered, String>) -> Unit =
        { it: Pair<DetailsAccountViewModel.FlowTriggered, String> ->
            val currentFlowTriggered = it.first
            val currentPassword = it.second
            when (currentFlowTriggered) {
                // This flow stands for the whole form, so it stores nothing. The three field flows
                // below each store the typed text and reset that field's error text and state
                // together.
                DetailsAccountViewModel.FlowTriggered.ChangePassword -> Unit //un-related
                DetailsAccountViewModel.FlowTriggered.ChangePasswordCurrent -> playerAccountModel =
                    playerAccountModel?.copy(changePasswordModel = playerAccountModel?.changePasswordModel?.copy(
                        currentPassword = currentPassword,
                        currentPasswordError = R.string.empty,
                        currentPasswordErrorState = false,
                    )
                    )

                DetailsAccountViewModel.FlowTriggered.ChangePasswordConfirmPassWord -> playerAccountModel =
                    playerAccountModel?.copy(changePasswordModel = playerAccountModel?.changePasswordModel?.copy(
                        confirmPassword = currentPassword,
                        confirmPasswordErrorState = false,
                        confirmPasswordError = R.string.empty,
                    )
                    )

                DetailsAccountViewModel.FlowTriggered.ChangePasswordNewPassWord -> playerAccountModel =
                    playerAccountModel?.copy(changePasswordModel = playerAccountModel?.changePasswordModel?.copy(
                        newPassword = currentPassword,
                        newPasswordErrorState = false,
                        newPasswordError = R.string.empty,
                    )
                    )

                // Account management entries store the password only. Their confirm error flags
                // are not reset here.
                DetailsAccountViewModel.FlowTriggered.AccountClosure, DetailsAccountViewModel.FlowTriggered.TimeOut, DetailsAccountViewModel.FlowTriggered.SelfExclusion ->
                    accountManagementModel = accountManagementModel?.copy(
                        accountModels = accountManagementModel?.accountModels?.map {
                            if (it.flow == currentFlowTriggered) it.copy(
                                passWordValue = currentPassword,
                            )
                            else it
                        } ?: emptyList()
                    )

                // For limits, the password sits on the limit entry itself and not on a period row.
                // inputsValidator and passwordEmptyCheck read it from there.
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
                // For account management, the inner flow picks the slot. AccountClosure sets the
                // duration choice, the three DurationOptions set the day, month and year that
                // getDateOrNull reads, and any other inner flow sets the generic spinner value.
                DetailsAccountViewModel.FlowTriggered.AccountClosure, DetailsAccountViewModel.FlowTriggered.TimeOut, DetailsAccountViewModel.FlowTriggered.SelfExclusion -> {
                    accountManagementModel = accountManagementModel?.copy(
                        accountModels = accountManagementModel?.accountModels?.map {
                            if (it.flow == flowClicked) when (spinnerFlowClicked) {
                                DetailsAccountViewModel.InnerFlowTriggered.AccountClosure -> it.copy(
                                    durationOptionsSelected = spinnerValue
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

                                else -> it.copy(expandedSpinnerValue = spinnerValue)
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
                                            // Picking the free-entry row keeps any amount already
                                            // typed, and picking a preset clears it to null. For
                                            // example, if spinnerOtherRow is X, choosing X sets
                                            // isOtherSelectedAtSpinner true and keeps
                                            // extraTextFieldValue. Choosing a preset caption sets
                                            // the flag false and the amount null.
                                            it.copy(
                                                spinnerValue = spinnerValue,
                                                isOtherSelectedAtSpinner = spinnerValue == spinnerOtherRow,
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
                            // Only spinnerSelectedItem changes here. valueText is updated later,
                            // from this selection, by resetCashedCasinoModels once the server
                            // replies.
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
                // Each limit flow rebuilds only its own entry from the returned limitsModel. Any
                // other flow gives null and falls through to the cached entry.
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
                // addSuccessFailMessage and addNewDataToCash are joined by curriedChain, and the
                // joined function is called with the rebuilt entry. addNewDataToCash is the step
                // that writes into limitsAccountModel.
                addSuccessFailMessage(resultData)
                    .curriedChain(addNewDataToCash(flowTriggered))(newData)
            } else {
                // no fresh limits in the response: reuse the cached model of this flow
                limitsAccountModel?.limitsAccountModel
                    ?.firstOrNull { it.flow == flowTriggered }
                    ?.run {
                        // run binds the cached entry as this, so the same chain runs on the old
                        // data. If no entry has this flow, nothing is written.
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
                    // valueText takes the current spinner selection, and the call result is stored
                    // whatever resultData.success holds. Only the row of the triggered flow
                    // changes.
                    if (it.flow == flowTriggered) it.copy(
                        valueText = it.spinnerSelectedItem,
                        callResponseIsSuccessful = resultData.success,
                        callResponseMessage = resultData.message,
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
                serverResponse = resetModel.success,
                serverResponseMessage = resetModel.message,
            )
        }

    /**
     * The communication handler stores only the server flag and the message. The ticked boxes stay
     * as the user left them.
     */
    fun getResetCommunicationModels() = resetCommunicationModels


    /**
     * Same pattern for privacy: only serverResponse and serverResponseMessage change.
     */
    private val resetPrivacyModels: (UserGDPRSettingsPostModel) -> Unit =
        { resetModel: UserGDPRSettingsPostModel ->
            additionalPrivacySettingsModel = additionalPrivacySettingsModel?.copy(
                serverResponse = resetModel.success,
                serverResponseMessage = resetModel.message,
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
                        serverResponse = successModel.success,
                        serverResponseMessage = if (successModel.success == true) null
                        else successModel.message,
                    )
        }

    /**
     * The returned handler rebuilds the withdrawal model from the reply's settings and keeps the
     * previous expand state. It clears the message only when success is exactly true.
     */
    fun getResetWithdrawSettings() = resetWithdrawSettings

    /**
     *  do error checking for change password models input out puts
     * */
    private val passwordErrorChecking: (Unit) -> Pair<Boolean, ChangePasswordModel?> = { _: Unit ->
        val changePasswordModel = this.playerAccountModel?.changePasswordModel
        val currentPasswordError = changePasswordModel?.currentPassword?.let {
            // Only an empty string counts as missing. A null field skips let and produces no
            // error.
            if (it.isEmpty()) R.string.account_details_fill_field to true
            else null
        }
        val newPasswordError = changePasswordModel?.newPassword?.let {
            if (it.isEmpty()) R.string.account_details_fill_field to true
            else null
        }
        val confirmPasswordError: Pair<Int, Boolean>? =
            when {
                // An empty confirm field is checked before the mismatch check. For example, new
                // abc with confirm empty gives fill-field, and new abc with confirm abd gives
                // wrong_password. When both are null they compare equal, so there is no error.
                changePasswordModel?.confirmPassword?.isEmpty() == true -> R.string.account_details_fill_field to true
                changePasswordModel?.newPassword != changePasswordModel?.confirmPassword -> R.string.wrong_password to true
                else -> null
            }
        playerAccountModel = playerAccountModel?.copy(
            changePasswordModel = changePasswordModel?.copy(
                currentPasswordError = currentPasswordError?.first,
                currentPasswordErrorState = currentPasswordError?.second ?: false,
                newPasswordError = newPasswordError?.first,
                newPasswordErrorState = newPasswordError?.second ?: false,
                confirmPasswordError = confirmPasswordError?.first,
                confirmPasswordErrorState = confirmPasswordError?.second ?: false,
            )
        )
        ((currentPasswordError?.second ?: false) || (newPasswordError?.second ?: false) || (confirmPasswordError?.second
            ?: false)) to playerAccountModel?.changePasswordModel
    }

    /**
     * The returned Boolean is true when any of the three checks failed. The model in the pair is
     * read after the write, so it already carries the new error fields. The Unit parameter only
     * lets the check fit a one-argument function type.
     */
    fun getPasswordErrorChecking() = passwordErrorChecking

    /** check for password existence*/
    private val passwordEmptyCheck: (DetailsAccountViewModel.FlowTriggered) -> Pair<Boolean, Int?> =
        { flowClicked: DetailsAccountViewModel.FlowTriggered ->
            when (flowClicked) {
                // Returns true when the flow's password is present, paired with the fill-field
                // text to show if it is not. A missing entry counts as no password. Flows without
                // a password field pass as true with no message.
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

    /**
     * Its Pair<Boolean, Int?> result has the same shape extraLimitsValidation accepts, so the two
     * checks can be chained.
     */
    fun getPasswordEmptyCheck() = passwordEmptyCheck

    /** read once at construction, before any complaints model exists */
    val accountListModelIndex: Int = accountComplaintsModel?.currentIndex?.value ?: 0

    /**
     * Returns a function over an amount that is already parsed. A null, or a value that fails
     * isGreaterThan(0), resets that period's text to empty and yields errorAtExtraTextValidation;
     * any other value comes back unchanged. For example, 0 gives -1 and clears the field, while 50
     * gives 50.
     */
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
                // The list is passed to copy by position as its first parameter. Nothing is
                // written when limitsAccountModel is null, because copy is skipped.
                limitsAccountModel = limitsAccountModel?.copy(this ?: emptyList())
            }
            errorAtExtraTextValidation
        } else it
    }

    /**
     * Must run before updateModels and before either casino list is first read, since both capture
     * these captions at that moment.
     */
    fun updateSpinnerOtherValueToCorrectLanguage(value: String, inf: String) {
        spinnerOtherRow = value
        spinnerinfRow = inf
    }

    /**
     * Maps the flow's selected caption back to its minute value as text, searching
     * casinoSettingsListReminder for both flows; no match gives null. For example, 45' gives 45,
     * and the spinnerinfRow caption gives 0. Since let here is not null-safe, a null selection is
     * matched too, and it finds an entry only when that entry's caption is null.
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
        // Returns the flow name as text for the three limit flows and empty text for every other
        // flow.
        DetailsAccountViewModel.FlowTriggered.DepositLimits -> "DepositLimits"
        DetailsAccountViewModel.FlowTriggered.TimeLimits -> "TimeLimits"
        DetailsAccountViewModel.FlowTriggered.LossLimits -> "LossLimits"
        else -> ""
    }

    /**
     * Returns a function that passes a failed earlier result through unchanged. Once the earlier
     * check passed, the result becomes whether at least one period row of this limit is enabled,
     * paired with the message fetchRightErrorMessage gives for the flow.
     */
    fun extraLimitsValidation(flowTriggered: DetailsAccountViewModel.FlowTriggered) =
        { prevData: Pair<Boolean, Int?> ->
            if (prevData.first) {
                (limitsAccountModel?.limitsAccountModel?.find { it.flow == flowTriggered }
                    ?.limitsModels?.find { it.isCheckBoxesEnabled == true } != null) to fetchRightErrorMessage(
                    flowTriggered
                )
            } else prevData
        }

    /**
     * Returns a function that writes a string resource id, or null, as the error of the given
     * flow's model.
     */
    fun postError(flowTriggered: DetailsAccountViewModel.FlowTriggered): (Int?) -> Unit = { errorMessage: Int? ->
        when (flowTriggered) {
            // All four change-password flows put the message on the current-password field and
            // raise its error flag.
            DetailsAccountViewModel.FlowTriggered.ChangePassword, DetailsAccountViewModel.FlowTriggered.ChangePasswordCurrent, DetailsAccountViewModel.FlowTriggered.ChangePasswordNewPassWord, DetailsAccountViewModel.FlowTriggered.ChangePasswordConfirmPassWord ->
                playerAccountModel = playerAccountModel?.copy(
                    changePasswordModel = playerAccountModel?.changePasswordModel?.copy(
                        currentPasswordErrorState = true,
                        currentPasswordError = errorMessage,
                    )
                )

            // For a limit, the whole entry is marked as failed through callResponseSuccess false
            // and errorText. Its period rows keep their values.
            DetailsAccountViewModel.FlowTriggered.DepositLimits, DetailsAccountViewModel.FlowTriggered.TimeLimits, DetailsAccountViewModel.FlowTriggered.LossLimits ->
                limitsAccountModel = limitsAccountModel?.copy(
                    limitsAccountModel = limitsAccountModel?.limitsAccountModel?.map {
                        if (it.flow == flowTriggered) it.copy(
                            callResponseSuccess = false, errorText = errorMessage
                        )
                        else it
                    } ?: emptyList()
                )

            // Account management shows the message on the confirm password field of the matching
            // entry.
            DetailsAccountViewModel.FlowTriggered.TimeOut, DetailsAccountViewModel.FlowTriggered.SelfExclusion, DetailsAccountViewModel.FlowTriggered.AccountClosure -> accountManagementModel =
                accountManagementModel?.copy(
                    accountModels = accountManagementModel?.accountModels?.map {
                        if (it.flow == flowTriggered) it.copy(
                            confirmPasswordErrorState = true, confirmPasswordErrorText = errorMessage
                        )
                        else it
                    } ?: emptyList()
                )

            else -> Unit
        }
    }

    /**accumulate models functionality*/
    fun fetchViewModels() = {
        _: Any? ->
        DetailsAccountViewFactoryModel(
            playerAccountModel = playerAccountModel,
            accountManagementModel = accountManagementModel,
            limits = limitsAccountModel,
            casinoSettingsModel = casinoAccountModel,
            communicationModel = communicationModel,
            additionalPrivacySettingsModel = additionalPrivacySettingsModel,
            withdrawalRequestCancellingModel = withdrawSettingsWrapperModel,
            personalInfo = personalInfo,
            accountComplaintsModel = accountComplaintsModel,
        )
    }

    /**Create LIST OF models based on arch layer*/
    fun updateModels(
        accountDetailsModel: AccountDetailsModel?,
        searchComplaintsResults: SearchComplaintsResults?
    ) {
        // A null details model leaves every field as it was. This includes the complaints list,
        // even when a search result is given.
        accountDetailsModel ?: return
        // Each model is built from scratch, so earlier expand states, typed inputs and server
        // messages are dropped.
        this.playerAccountModel = accountDetailsModel.createAccountModel()
        this.personalInfo = accountDetailsModel.createPersonalInfoModel()
        this.accountManagementModel =
            accountDetailsModel.accountManagementOptions.createAccountManageModel()
        this.limitsAccountModel =
            accountDetailsModel.limitsWrapperModel.createLimitsAccountModel()
        // The receiver, mtRealityCheckInterval, sets the reality check row, and the
        // realityCheckInterval argument sets the playtime reminder row.
        this.casinoAccountModel = accountDetailsModel.mtRealityCheckInterval.createCasinoAccountModel(
            realityCheckInverval = accountDetailsModel.realityCheckInterval
        )
        this.communicationModel =
            accountDetailsModel.contactSettingsWrapperModel.createCommunicationModel()
        this.additionalPrivacySettingsModel =
            accountDetailsModel.gdprSettingsWrapperModel.createAdditionalPrivacySettingsModel()
        // The withdrawal model is built only from the nested cancellation settings. The expand
        // state and server fields take their defaults.
        this.withdrawSettingsWrapperModel =
            accountDetailsModel.withdrawSettingsWrapperModel.changeWithdrawSettingsModel.createWithdrawSettingsModel()
        // The search result may be null. createComplaintsModel then produces an empty list in the
        // EMPTY load state.
        this.accountComplaintsModel = searchComplaintsResults.createComplaintsModel()
    }

    /**
     * Returns the first entry with this flow, or null when there is none or the model is not built
     * yet.
     */
    fun getAccountManagementModel(
        flowTriggered: DetailsAccountViewModel.FlowTriggered
    ) = accountManagementModel?.accountModels?.find { it.flow == flowTriggered }

    /**
     * Same lookup for limit entries, done by flow.
     */
    fun getAccountLimitsModel(
        flowTriggered: DetailsAccountViewModel.FlowTriggered
    ) = limitsAccountModel?.limitsAccountModel?.find { it.flow == flowTriggered }

    /**
     * Each channel reads the box with its tag. A missing box gives null rather than false, so the
     * post model can tell an unset channel from an unticked one.
     */
    fun getCommunicationChoices(): UserContactModel {
        return UserContactModel(
            email = communicationModel?.listOfCheckBoxes?.firstOrNull {
                it.checkBoxTag == DetailsAccountViewModel.InnerFlowTriggered.Email
            }?.isChecked,
            phone = communicationModel?.listOfCheckBoxes?.firstOrNull {
                it.checkBoxTag == DetailsAccountViewModel.InnerFlowTriggered.PhoneCall
            }?.isChecked,
            sms = communicationModel?.listOfCheckBoxes?.firstOrNull {
                it.checkBoxTag == DetailsAccountViewModel.InnerFlowTriggered.SMS
            }?.isChecked,

            )

    }

    /**
     * The first value is the marketing profiling box and the second is the social media cookie
     * box; each is null when its box is missing.
     */
    fun fetchGdprData(): Pair<Boolean?, Boolean?> {
        return additionalPrivacySettingsModel?.listOfCheckBoxes?.firstOrNull { listElement ->
            listElement.checkBoxTag == DetailsAccountViewModel.InnerFlowTriggered.MarketingProfiling
        }?.isChecked to additionalPrivacySettingsModel?.listOfCheckBoxes?.firstOrNull { listElement ->
            listElement.checkBoxTag == DetailsAccountViewModel.InnerFlowTriggered.SocialMediaCookie
        }?.isChecked
    }

    /**
     * The first value is the box as shown, the isAbleToCancelWithdraws to save.
     */
    fun fetchWithdrawData(): Pair<Boolean?, Boolean?> {
        // The second element of the pair is read from hasTimeRemaining.
        return withdrawSettingsWrapperModel?.let {
            it.checkBoxesValue
        } to withdrawSettingsWrapperModel?.let {
            it.hasTimeRemaining
        }
    }

    /**compose date from the account closure day/month/year selection*/
    fun getDateOrNull(): Date? {
        // Reads the account closure entry, whose day, month and year selections
        // spinnerSelectionHandler fills.
        val selectedDay =
            accountManagementModel?.accountModels?.find { it.flow == DetailsAccountViewModel.FlowTriggered.AccountClosure }
        // Joins day, month and year with slashes and parses the result with longDateSlash. A
        // missing entry or selection puts the text null into the string that toDate receives.
        return "${selectedDay?.durationOptionsDaySelected}/${selectedDay?.durationOptionsMonthsSelected}/${selectedDay?.durationOptionsYearsSelected}".toDate(
            which = DateFormatType.longDateSlash
        )
    }

    /** attach the server result of a limits request to the limits model*/
    private fun addSuccessFailMessage(limitsAccountModel: UserAccountLimitsResponseModel) =
        AddSuccessFailMessageFunction(limitsAccountModel, this)

    /** collect the messages of the field errors*/
    internal fun Errors?.getLimitsErrorMessage() =
        this?.fields?.map { it.message ?: "" }

    /**
     * Returns a function that replaces the entry of the given flow with limitsItem. A null item
     * keeps the cached entry, and the other flows are copied as they are.
     */
    private fun addNewDataToCash(flowTriggered: DetailsAccountViewModel.FlowTriggered) =
        { limitsItem: LimitsAccountModel? ->
            limitsAccountModel = limitsAccountModel?.copy(
                limitsAccountModel = limitsAccountModel?.limitsAccountModel?.map {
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

        // Each spinner item pairs an option's caption with its sysname, using empty text for
        // nulls.
        val spinnerTimeItems = this.bettingTimeout.options.map {
            (it.caption ?: "") to (it.sysname ?: "")
        }
        // The first option's caption is preselected. It is null when there are no options.
        val defaultSelectedValue = this.bettingTimeout.options.firstOrNull()?.caption
        // passWordValue starts as empty text here. Limit entries start with null instead, which
        // inputsValidator later turns into empty text.
        return AccountManagementPartsModel(
            iconStart = R.drawable.ic_account_pause,
            valueText = R.string.cool_off_bet_break,
            expandedText = R.string.cool_off_bet_break_description,
            spinnerTitle = R.string.time_out_time_spinner_title,
            expandedSpinnerList = spinnerTimeItems,
            passwordTitle = R.string.deposit_limit_fail_password,
            passWordValue = "",
            flow = DetailsAccountViewModel.FlowTriggered.TimeOut,
            expandedSpinnerValue = defaultSelectedValue
        )
    }

    /** create self exclusion model and append it after the time out model */
    private fun AccountManagementOptions.createSelfExclusionModel() =
        CreateSelfExclusionModelFunction(this)

    /** append the account closure model after the time out and self exclusion models */
    private fun AccountManagementOptions.createAccountClosureModel() =
        CreateAccountClosureModelFunction(this)

    /** create LIMITS account models (deposit , time , loss) */
    private fun LimitsWrapperModel.createLimitsAccountModel() = ResponsibleGabling(
        listOf(
            this.createDepositLimits(), this.createTimesLimits(), this.createLossLimits()
        )
    )

    //initialize spinner data list if page loaded no matter need it or not
    private fun SingleLimit.initSpinnerData() = buildList {
        // Preset captions come first, in the server's order, with null captions turned into empty
        // text.
        addAll(options?.map { it.caption ?: "" } ?: emptyList())
        // The free-entry row is always last. If spinnerOtherRow is not set yet, an empty entry
        // takes its place.
        add(spinnerOtherRow ?: "")
    }

    /**
     * Builds the deposit limit entry from the user's limits, the enforced limits and the pending
     * requests for deposits.
     */
    private fun LimitsWrapperModel.createDepositLimits(): LimitsAccountModel {
        val modelInstance = this.limits.depositLimits
        val enfoercedLimitsModel = this.enforcedLimits.depositLimits
        // True when any of the daily, weekly or monthly enforced limits has a current value.
        val enforceLimits = enfoercedLimitsModel.dailyLimit?.currentLimit != null || enfoercedLimitsModel.weeklyLimit?.currentLimit != null || enfoercedLimitsModel.monthlyLimit?.currentLimit != null
        return LimitsAccountModel(
            iconStart = R.drawable.ic_account_hand,
            valueText = R.string.depositlimitnotify_intro_title,
            expandedText = R.string.deposit_limit_text,
            passWordValue = null,
            flow = DetailsAccountViewModel.FlowTriggered.DepositLimits,
            infoMessageView = createInfoMessageViewModel(
                flow = DetailsAccountViewModel.FlowTriggered.DepositLimits,
                systemLimit = modelInstance.systemLimit?.currentLimit,
                isThereEnforcedLimits = enforceLimits,
            ),
            infoMessage = createInfoMessage(modelInstance),
            passwordTitle = R.string.deposit_limit_fail_password,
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
        // Each period with a current limit adds its label, in the order daily, weekly, monthly.
        // For example, weekly and monthly set with daily empty gives the weekly and monthly
        // labels.
        deposit?.dailyLimit?.let {
            if (it.currentLimit != null) add(R.string.deposit_limit_daily_limit)
        }
        deposit?.weeklyLimit?.let {
            if (it.currentLimit != null) add(R.string.deposit_limit_weekly_limit)
        }
        deposit?.monthlyLimit?.let {
            if (it.currentLimit != null) add(R.string.deposit_limit_monthly_limit)
        }
        // An empty list is never returned; not_set takes its place.
        if (isEmpty()) add(R.string.not_set)
    }

    // an empty list is returned as soon as one of the daily, weekly or monthly limits is missing
    private fun createInnerFilters(
        limit: Limits,
        enforcedLimits: Limits,
        flowTriggered: DetailsAccountViewModel.FlowTriggered,
        limitsRequest: List<LimitsRequests>?,
    ): List<AccountLimitModel> = buildList {
        // Worked out once per period and used both for the flag and for choosing the spinner
        // value.
        val dailyLimitOtherChecking = limit.dailyLimit.isOtherSelected()
        val weeklyLimitOtherChecking = limit.weeklyLimit.isOtherSelected()
        val monthlyLimitOtherChecking = limit.monthlyLimit.isOtherSelected()
        // A row is enabled when its period has a current limit. When the current limit is not
        // among the options, the amount text holds it and the spinner shows the free-entry row.
        // Otherwise the spinner shows the current caption, then the default value as text, then
        // empty text. For example, options 100 and 200 with current 150 give the flag true, amount
        // 150 and spinner spinnerOtherRow.
        add(
            AccountLimitModel(
                isCheckBoxesEnabled = limit.dailyLimit?.currentLimit != null,
                isOtherSelectedAtSpinner = dailyLimitOtherChecking,
                extraTextFieldValue = limit.dailyLimit?.fetchCorrectValue(),
                enforcedLimitValueCaption = enforcedLimits.dailyLimit?.currentLimit?.caption,
                textFieldUserInput = "",
                checkBoxTitle = R.string.deposit_limit_daily_limit,
                expandedSpinnerList = (limit.dailyLimit ?: return emptyList()).initSpinnerData().toMutableList(),
                spinnerValue = if (dailyLimitOtherChecking) this@DetailsAccountDataFactory.spinnerOtherRow
                    ?: "" else limit.dailyLimit?.currentLimit?.caption
                    ?: limit.dailyLimit?.defaultValue?.toString() ?: "",
                userInputMin = limit.dailyLimit?.min,
                userInputMan = limit.dailyLimit?.max,
                innerFlow = DetailsAccountViewModel.InnerFlowTriggered.Daily,
                outFlow = flowTriggered,
                limitsNotificationChangeViewModel = machFlowWithServerState.curriedChain(
                    createLimitsViewModelIfNeedIt(
                        limitsRequest,
                        flowTriggered
                    )
                )(DetailsAccountViewModel.InnerFlowTriggered.Daily)
            )
        )
        // The weekly row follows the same rules. The return inside its expandedSpinnerList
        // argument leaves the whole function, so the daily row already added is discarded too.
        add(
            AccountLimitModel(
                isCheckBoxesEnabled = limit.weeklyLimit?.currentLimit != null,
                isOtherSelectedAtSpinner = weeklyLimitOtherChecking,
                extraTextFieldValue = limit.weeklyLimit?.fetchCorrectValue(),
                textFieldUserInput = "",
                enforcedLimitValueCaption = enforcedLimits.weeklyLimit?.currentLimit?.caption,
                checkBoxTitle = R.string.deposit_limit_weekly_limit,
                limitsNotificationChangeViewModel = machFlowWithServerState.curriedChain(
                    createLimitsViewModelIfNeedIt(
                        limitsRequest,
                        flowTriggered
                    )
                )(DetailsAccountViewModel.InnerFlowTriggered.Weekly),
                expandedSpinnerList = (limit.weeklyLimit ?: return emptyList()).initSpinnerData().toMutableList(),
                spinnerValue = if (weeklyLimitOtherChecking) this@DetailsAccountDataFactory.spinnerOtherRow
                    ?: "" else limit.weeklyLimit?.currentLimit?.caption
                    ?: limit.weeklyLimit?.defaultValue?.toString() ?: "",
                userInputMin = limit.weeklyLimit?.min,
                userInputMan = limit.weeklyLimit?.max,
                innerFlow = DetailsAccountViewModel.InnerFlowTriggered.Weekly,
                outFlow = flowTriggered,
            )
        )
        // The monthly row uses the same rules. Its notice comes from machFlowWithServerState
        // joined by curriedChain with the request lookup, called with the Monthly inner flow.
        add(
            AccountLimitModel(
                isCheckBoxesEnabled = limit.monthlyLimit?.currentLimit != null,
                isOtherSelectedAtSpinner = monthlyLimitOtherChecking,
                extraTextFieldValue = limit.monthlyLimit?.fetchCorrectValue(),
                textFieldUserInput = "",
                enforcedLimitValueCaption = enforcedLimits.monthlyLimit?.currentLimit?.caption,
                checkBoxTitle = R.string.deposit_limit_monthly_limit,
                limitsNotificationChangeViewModel = machFlowWithServerState.curriedChain(
                    createLimitsViewModelIfNeedIt(
                        limitsRequest,
                        flowTriggered
                    )
                )(DetailsAccountViewModel.InnerFlowTriggered.Monthly),
                expandedSpinnerList = (limit.monthlyLimit ?: return emptyList()).initSpinnerData().toMutableList(),
                spinnerValue = if (monthlyLimitOtherChecking) this@DetailsAccountDataFactory.spinnerOtherRow
                    ?: "" else limit.monthlyLimit?.currentLimit?.caption
                    ?: limit.monthlyLimit?.defaultValue?.toString() ?: "",
                userInputMin = limit.monthlyLimit?.min,
                userInputMan = limit.monthlyLimit?.max,
                innerFlow = DetailsAccountViewModel.InnerFlowTriggered.Monthly,
                outFlow = flowTriggered,
            )
        )
    }

    /**
     * builds the pending limit change notice from the first user request
     * with the given subtype
     */
    private fun createLimitsViewModelIfNeedIt(
        data: List<LimitsRequests>?,
        flowTriggered: DetailsAccountViewModel.FlowTriggered,
    ) = CreateLimitsViewModelIfNeedItFunction(data, flowTriggered)

    /**
     * True only when a current limit exists and the options list exists without it. A null limit,
     * a null current limit or null options give false.
     */
    private fun SingleLimit?.isOtherSelected(): Boolean = this?.currentLimit?.let { currentLimit ->
        this.options?.contains(currentLimit)?.not()
    } ?: false

    private fun SingleLimit?.fetchCorrectValue(): String? {
        // Gives the current value as text only when options exist and lack the current limit;
        // otherwise it gives null. So the amount field starts empty for preset choices.
        return if (this?.options?.contains(this.currentLimit) == false) this.currentLimit?.value?.toString()
        else null
    }

    /**
     * Built like the deposit entry from the time limits data, with its own icon and texts.
     * createInfoMessageViewModel never shows the system limit title for this flow.
     */
    private fun LimitsWrapperModel.createTimesLimits(): LimitsAccountModel {
        val modelInstance = this.limits.timeLimits
        val enfoercedLimitsModel = this.enforcedLimits.timeLimits
        val enforceLimits = enfoercedLimitsModel.dailyLimit?.currentLimit != null || enfoercedLimitsModel.weeklyLimit?.currentLimit != null || enfoercedLimitsModel.monthlyLimit?.currentLimit != null
        return LimitsAccountModel(
            iconStart = R.drawable.ic_account_clock,
            valueText = R.string.reg_time_limit,
            expandedText = R.string.time_limit_text,
            passWordValue = null,
            flow = DetailsAccountViewModel.FlowTriggered.TimeLimits,
            infoMessageView = createInfoMessageViewModel(
                flow = DetailsAccountViewModel.FlowTriggered.TimeLimits,
                systemLimit = modelInstance.systemLimit?.currentLimit,
                isThereEnforcedLimits = enforceLimits,
            ),
            infoMessage = createInfoMessage(modelInstance),
            passwordTitle = R.string.deposit_limit_fail_password,
            limitsModels = createInnerFilters(
                limit = modelInstance,
                enforcedLimits = enfoercedLimitsModel,
                flowTriggered = DetailsAccountViewModel.FlowTriggered.TimeLimits,
                limitsRequest = this.userRequests.timeLimitsRequests,
            ),
        )
    }

    /**
     * Built like the deposit entry from the loss limits data. Only the deposit flow can show a
     * system limit.
     */
    private fun LimitsWrapperModel.createLossLimits(): LimitsAccountModel {
        val lossModel = this.limits.lossLimits
        val enfoercedLimitsModel = this.enforcedLimits.lossLimits
        val enforceLimits = enfoercedLimitsModel.dailyLimit?.currentLimit != null || enfoercedLimitsModel.weeklyLimit?.currentLimit != null || enfoercedLimitsModel.monthlyLimit?.currentLimit != null
        return LimitsAccountModel(
            iconStart = R.drawable.ic_account_arrow_down,
            valueText = R.string.stop_loss_limit,
            expandedText = R.string.stop_loss_text,
            passWordValue = null,
            flow = DetailsAccountViewModel.FlowTriggered.LossLimits,
            infoMessageView = createInfoMessageViewModel(
                flow = DetailsAccountViewModel.FlowTriggered.LossLimits,
                systemLimit = lossModel.systemLimit?.currentLimit,
                isThereEnforcedLimits = enforceLimits,
            ),
            infoMessage = createInfoMessage(lossModel),
            passwordTitle = R.string.deposit_limit_fail_password,
            limitsModels = createInnerFilters(
                limit = lossModel,
                enforcedLimits = enfoercedLimitsModel,
                flowTriggered = DetailsAccountViewModel.FlowTriggered.LossLimits,
                limitsRequest = this.userRequests.lossLimitsRequests,
            ),
        )
    }

    /**
     * The boxes are in the order email, SMS, phone call. getCommunicationChoices finds boxes by
     * tag, so this order does not affect what is sent.
     */
    private fun ContactSettingsWrapperModel.createCommunicationModel() =
        ExpandCollapseViewWithListOfCheckBoxes(
            icon = R.drawable.ic_account_communication,
            title = R.string.account_settings_contact,
            titleCollapsingView = R.string.account_settings_contact_description,
            listOfCheckBoxes = listOf(
                ComposeCheckBoxModel(
                    isChecked = this.existingModel.email,
                    titleCheckBox = R.string.account_details_email,
                    checkBoxTag = DetailsAccountViewModel.InnerFlowTriggered.Email,
                ),
                ComposeCheckBoxModel(
                    isChecked = this.existingModel.sms,
                    titleCheckBox = R.string.gdpr_ContactViaSms,
                    checkBoxTag = DetailsAccountViewModel.InnerFlowTriggered.SMS
                ),
                ComposeCheckBoxModel(
                    isChecked = this.existingModel.phone,
                    titleCheckBox = R.string.gdpr_ContactViaPhoneCall,
                    checkBoxTag = DetailsAccountViewModel.InnerFlowTriggered.PhoneCall
                )
            ),
            flow = DetailsAccountViewModel.FlowTriggered.CommunicationSettings,
        )

    /**
     * Two boxes, tagged so that fetchGdprData can find each one by tag.
     */
    private fun GdprSettingsWrapperModel.createAdditionalPrivacySettingsModel() =
        ExpandCollapseViewWithListOfCheckBoxes(
            icon = R.drawable.ic_account_settings,
            title = R.string.account_settings_personal_data_subtitle,
            titleCollapsingView = R.string.account_settings_personal_data_description,
            listOfCheckBoxes = listOf(
                ComposeCheckBoxModel(
                    isChecked = model.profileCreation,
                    titleCheckBox = R.string.account_settings_profile_rank,
                    checkBoxTag = DetailsAccountViewModel.InnerFlowTriggered.MarketingProfiling
                ),
                ComposeCheckBoxModel(
                    isChecked = model.socialCookies,
                    titleCheckBox = R.string.account_settings_social_media_cookies,
                    checkBoxTag = DetailsAccountViewModel.InnerFlowTriggered.SocialMediaCookie
                )
            ),
            flow = DetailsAccountViewModel.FlowTriggered.PrivacySettings,
        )

    /**
     * A null settings object gives false for both flags and zero cooloff. The box starts equal to
     * isAbleToCancelWithdraws.
     */
    private fun UserWithdrawalsCancellationSettingsModel?.createWithdrawSettingsModel() =
        WithdrawSettingsModel(
            isAbleToCancelWithdraws = this?.isAbleToCancelWithdraws ?: false,
            checkBoxesValue = this?.isAbleToCancelWithdraws ?: false,
            remainingCooloff = this?.remainingCooloff ?: 0.0,
            flow = DetailsAccountViewModel.FlowTriggered.Withdrawal,
        )

    /**
     * Chooses the heading and body of the info message from the flow, the system limit and the
     * enforced state.
     */
    private fun createInfoMessageViewModel(
        flow: DetailsAccountViewModel.FlowTriggered,
        systemLimit: Options?,
        isThereEnforcedLimits: Boolean
    ) = InfoMessageViewModel(
        pairInfoMessage = (flow == DetailsAccountViewModel.FlowTriggered.DepositLimits && systemLimit != null).run {
            when {
                // The system limit title wins only for deposit limits that have a system limit.
                // For example, time limits with enforced limits give the enforced title with a
                // null caption, and no enforced limits give a null pair.
                this -> R.string.system_limit_title to systemLimit?.caption
                isThereEnforcedLimits -> R.string.enforced_limits_title to null

                else -> null
            }
        },
        infoMessageText = (flow == DetailsAccountViewModel.FlowTriggered.DepositLimits && systemLimit != null).run {
            // Every case without a deposit system limit falls back to enforced_limits_info, even
            // when no enforced limits exist.
            if (this) R.string.system_limit_info
            else R.string.enforced_limits_info
        },
    )

    /**
     * Turns each complaint into four card rows and sets the paging and load state of a new
     * pagination model.
     */
    private fun SearchComplaintsResults?.createComplaintsModel(): AccountListPaginationModel {
        return AccountListPaginationModel().apply {
            listOfCasinoHistory.value =
                this@createComplaintsModel?.results?.flatMap {
                    // createdAt is tried against inboxMessageDate and then responseLongWithoutMs,
                    // and rewritten in longDate format.
                    val formatedDate = it.createdAt?.smartCastTime(
                        inputArray = arrayOf(
                            DateFormatType.inboxMessageDate,
                            DateFormatType.responseLongWithoutMs,
                        ),
                        outFormat = DateFormatType.longDate,
                    )
                    // The rows are category, date, status and description. The first row has
                    // rounded top corners, the last has rounded bottom corners and 8 of bottom
                    // space, so each complaint reads as one card.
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
            // Moves the index forward by one page each time a model is built. For example,
            // starting from 0 it goes to 20; then 15 results mark the last page and 20 results do
            // not.
            currentIndex.value += DetailsAccountDataFactory.pagginationLimitItems
            listItemsCount.value = this@createComplaintsModel?.results?.size ?: 0
            isLastPage.value =
                (this@createComplaintsModel?.results?.size ?: 0) < currentIndex.value
            doPagination.value = false
            // EMPTY is chosen when no rows were built, including when the search result is null.
            loadData.value =
                if (listOfCasinoHistory.value.isEmpty())
                    LoadData.EMPTY
                else LoadData.LOADED
        }
    }

    /**
     * Matches exact, case-sensitive status text. Any other status gets a transparent color.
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

    /**
     * Builds two casino rows. Each row's selection and valueText start as the caption matching its
     * stored interval.
     */
    private fun Int?.createCasinoAccountModel(realityCheckInverval: Int?) =
        CasinoSettingsModel(
            casinoInnerFlowList = listOf(
                CasinoSettingsInnerModel(
                    isViewExpand = false,
                    spinnerSelectedItem = findSelectedPlaytimeValue(realityCheckInverval),
                    iconStart = R.drawable.ic_account_casino_playtime,
                    title = R.string.account_casino_playtime_reminder,
                    subTitle = R.string.account_casino_playtime_reminder_sub_title,
                    flow = DetailsAccountViewModel.FlowTriggered.CasinoPlayTimeReminder,
                    spinnerList = casinoSettingsListReminder.map {
                        // Null captions become empty text. Only the value 0 entry can have one,
                        // when spinnerinfRow was null at first use.
                        it.caption ?: ""
                    },
                    valueText = findSelectedPlaytimeValue(realityCheckInverval)
                ),
                CasinoSettingsInnerModel(
                    isViewExpand = false,
                    spinnerSelectedItem = findSelectedRealityCheckValue(this),
                    iconStart = R.drawable.ic_account_casino_reality_check,
                    title = R.string.account_casino_reality_check_reminder,
                    subTitle = R.string.account_casino_reality_check_reminder_sub_title,
                    flow = DetailsAccountViewModel.FlowTriggered.CasinoRealityCheck,
                    spinnerList = casinoSettingsListTimer.map {
                        it.caption ?: ""
                    },
                    valueText = findSelectedRealityCheckValue(this)
                )
            )
        )

    /**
     * Matches values exactly. For example, 45 gives 45' and 90 gives empty text.
     */
    private fun findSelectedPlaytimeValue(
        selectedValue: Int?,
    ) = casinoSettingsListReminder.find { selectedValue == it.value }?.caption ?: ""


    /**
     * Only 60 and 0 match, so 30 gives empty text.
     */
    private fun findSelectedRealityCheckValue(
        selectedValue: Int?,
    ) = casinoSettingsListTimer.find { selectedValue == it.value }?.caption ?: ""


}
