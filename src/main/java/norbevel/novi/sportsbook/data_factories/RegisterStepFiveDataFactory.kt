/*
 * Holds the state of the limits step of registration and turns it into list items for the screen,
 * a limit-change request, or an error result. Callers set the frequency and server limits with
 * setLimitFrequency and setUserLimits before fetchList, because fetchList reads both fields as
 * they are when it is called. Values the user enters arrive one limit type at a time through
 * setNewUserLimits. getSubmittedLimits later packs whichever of them were stored into one request.
 * manageResponseErrors touches none of the stored state.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.limits.SubmitButtonState
import norbevel.novi.sportsbook.models.registration.RegisterStepFiveResponse
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModelSubmit
import norbevel.novi.sportsbook.ui.viewmodels.limits.RegistrationLimitViewModel
import norbevel.novi.sportsbook.ui.viewmodels.limits.RegistrationRadioViewModel
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.models.limits.ChangeUserLimitRequestModel
import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.SingleChangeLimit
import novi.norbevel.library.account.models.limits.UserLimits

class RegisterStepFiveDataFactory {
    /**
     * Server-provided limits; fetchList reads the deposit, time and loss groups and their monthly
     * default values from here, and a null here gives null for all of them.
     */
    private var userLimits: UserLimits? = null
    /**
     * Frequency handed to all four list items built in fetchList; it is not used when building the
     * request.
     */
    private var currentLimitFrequency: LimitFrequency? = null
    /**
     * Last value stored per limit type by setNewUserLimits; each stays null until its type is
     * submitted, and a null leaves that slot of the request null.
     */
    private var userSettledDepositLimits: LimitViewModelSubmit? = null
    private var userSettledLossLimits: LimitViewModelSubmit? = null
    private var userSettledTimeLimits: LimitViewModelSubmit? = null
    private var submitButtonState: SubmitButtonState? = null

    fun manageResponseErrors(
        registrationResponse: RegistrationResponse?,
        registerStepFiveResponse: RegisterStepFiveResponse): RegisterStepFiveResponse {

        // Both messages are cleared first so a message from an earlier response does not survive
        // into this one.
        registerStepFiveResponse.documentErrorMessage = null
        registerStepFiveResponse.genericErrorMessage = null

        // Several keys write the same genericErrorMessage, so when more than one is present the
        // last in list order wins; unknown keys are skipped, and a null response or error list
        // leaves both messages null.
        registrationResponse?.errors?.fields?.forEach {
            when (it.key) {
                "favoriteTeamId" -> registerStepFiveResponse.genericErrorMessage =
                    it.message
                "welcomeBonusSchemeSysname" -> registerStepFiveResponse.genericErrorMessage =
                    it.message
                "genericError" -> registerStepFiveResponse.genericErrorMessage =
                    it.message

                "depositLimits" ->
                    registerStepFiveResponse.genericErrorMessage = it.message

                "document" -> registerStepFiveResponse.documentErrorMessage =
                    it.message
            }
        }
        // The result is marked failed whether or not any field matched, and the same object passed
        // in is returned.
        registerStepFiveResponse.isSuccessFull = false
        return registerStepFiveResponse
    }

    fun fetchList(): List<Any> {
        val list = ArrayList<Any>()
        // The radio item comes first, followed by the deposit, time and loss limit items in that
        // order.
        list.add(
            RegistrationRadioViewModel(
                R.string.radio_limit_title,
                currentLimitFrequency,
                R.string.deposit_limit_daily_limit_plain,
                R.string.deposit_limit_weekly_limit_plain,
                R.string.deposit_limit_monthly_limit_plain,
                R.string.monthly_limit_choice,
                R.string.weekly_limit_choice,
                R.string.daily_limit_choice,
                R.string.limits_info
            )
        )
        // Each limit item gets the current frequency and its limit group, and its default is the
        // group's monthly default value whatever frequency is chosen.
        list.add(
            RegistrationLimitViewModel(
                LimitTypes.DepositLimits, currentLimitFrequency,
                R.string.deposit_limit, userLimits?.depositLimits,
                R.string.euro_symbol,
                userLimits?.depositLimits?.monthlyLimit?.defaultValue
            )
        )
        list.add(
            RegistrationLimitViewModel(
                LimitTypes.TimeLimits, currentLimitFrequency,
                R.string.time_limit, userLimits?.timeLimits,
                R.string.daily_coupon_filter_time,
                userLimits?.timeLimits?.monthlyLimit?.defaultValue
            )
        )
        list.add(
            RegistrationLimitViewModel(
                LimitTypes.LossLimits, currentLimitFrequency,
                R.string.stop_loss_limit, userLimits?.lossLimits,
                R.string.euro_symbol,
                userLimits?.lossLimits?.monthlyLimit?.defaultValue
            )
        )
        return list
    }

    fun setLimitFrequency(limitFrequency: LimitFrequency?) {
        currentLimitFrequency = limitFrequency
    }

    fun setUserLimits(limits: UserLimits?) {
        userLimits = limits
    }

    fun setNewUserLimits(data: LimitViewModelSubmit?) {
        // A null data or a type outside the three is ignored; a second submit of the same type
        // replaces the first.
        when (data?.limitType) {
                LimitTypes.DepositLimits -> userSettledDepositLimits = data
                LimitTypes.TimeLimits -> userSettledTimeLimits = data
                LimitTypes.LossLimits -> userSettledLossLimits = data
                else -> {}
        }

    }

    fun getSubmittedLimits(): ChangeUserLimitRequestModel {
        // The daily, weekly or monthly slot of each single limit comes from the submitted value's
        // own type, not from currentLimitFrequency.
        val depositLimit = extractSingleLimit()(userSettledDepositLimits)
        val timeLimit = extractSingleLimit()(userSettledTimeLimits)
        val lossLimit = extractSingleLimit()(userSettledLossLimits)

        // Passed in the constructor's order: deposit, loss, time.
        return ChangeUserLimitRequestModel(depositLimit, lossLimit, timeLimit)
    }

    // Places the submitted value in the daily, weekly or monthly slot according to the chosen frequency
    private fun extractSingleLimit(): ((LimitViewModelSubmit?) -> SingleChangeLimit?) =
        {
            if (it == null) null
            else {
                // Example: a Weekly submission with value 50 becomes SingleChangeLimit(null, 50,
                // null); a type matching none of the three branches falls to else and gives no
                // limit for that group.
                when (it.type) {
                    LimitFrequency.Daily -> SingleChangeLimit(it.value, null, null)
                    LimitFrequency.Weekly -> SingleChangeLimit(null, it.value, null)
                    LimitFrequency.Monthly -> SingleChangeLimit(null, null, it.value)
                    else -> null
                }
            }
        }

}
