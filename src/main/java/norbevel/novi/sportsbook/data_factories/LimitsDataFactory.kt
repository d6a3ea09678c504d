/*
 * Holds the limits a user picks in the limits pop-up and turns them into rows and a change
 * request. setNewUserLimits hands out a callback that stores each pick by limit type, and
 * needsReloadButtonState hands out one that recomputes the save button from those picks.
 * handleLimits builds the rows with the stored button state, and submittedLimits packs the picks
 * into one request. needsReloadButtonState must run after a pick for the next handleLimits to show
 * the new button state.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.limits.SubmitButtonState
import norbevel.novi.sportsbook.ui.viewmodels.limits.DismissViewModel
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModel
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModelSubmit
import norbevel.novi.sportsbook.ui.viewmodels.limits.SaveLimitViewModel
import novi.norbevel.library.account.models.UserLimitsResponse
import novi.norbevel.library.account.models.limits.ChangeUserLimitRequestModel
import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.Limits
import novi.norbevel.library.account.models.limits.SingleChangeLimit

/**
 * Builds the rows of the limits pop-up and keeps the values the user chose until they are sent,
 * as RegisterStepFiveDataFactory does at registration.
 */
class LimitsDataFactory {
    /**
     * The last pick for each limit type, null until the user picks one; each becomes one part of
     * submittedLimits.
     */
    private var userSettledDepositLimits: LimitViewModelSubmit? = null
    private var userSettledLossLimits: LimitViewModelSubmit? = null
    private var userSettledTimeLimits: LimitViewModelSubmit? = null
    /**
     * Starts disabled. needsReloadButtonState compares against this value and stores the new
     * state, and handleLimits puts it on the save row.
     */
    private var submitButtonState: SubmitButtonState = SubmitButtonState.Disabled

    /**
     * The request built from the chosen values (deposit, loss, time); a limit never chosen is sent
     * as null.
     */
    val submittedLimits: ChangeUserLimitRequestModel
        get() = ChangeUserLimitRequestModel(
            extractSingleLimit(userSettledDepositLimits),
            extractSingleLimit(userSettledLossLimits),
            extractSingleLimit(userSettledTimeLimits)
        )

    /**
     * The dismiss row, one row for each of deposit, time and loss limits (the monthly limit's
     * default as preset), then the save button.
     */
    fun handleLimits(data: UserLimitsResponse): List<Any> = listOf(
        DismissViewModel(false),
        limitRow(LimitTypes.DepositLimits, data.limits?.depositLimits, R.string.deposit_limit),
        limitRow(LimitTypes.TimeLimits, data.limits?.timeLimits, R.string.time_limit),
        limitRow(LimitTypes.LossLimits, data.limits?.lossLimits, R.string.stop_loss_limit),
        SaveLimitViewModel(viewTitle = R.string.save, submitButtonState = submitButtonState)
    )

    /**
     * Keeps the chosen value under its limit type; a later value of the same type replaces it.
     */
    fun setNewUserLimits(): (LimitViewModelSubmit) -> Unit = { data ->
        when (data.limitType) {
            // Stored by limitType, the kind of limit. Its type, the frequency, is read later by
            // extractSingleLimit. A limit type other than these three is ignored.
            LimitTypes.DepositLimits -> userSettledDepositLimits = data
            LimitTypes.TimeLimits -> userSettledTimeLimits = data
            LimitTypes.LossLimits -> userSettledLossLimits = data
            else -> {}
        }
    }

    /**
     * The save button is enabled once any chosen limit has a value; true when that changed the
     * button, so the rows must be built again.
     */
    fun needsReloadButtonState(): (Unit) -> Boolean = {
        val newState = if (listOfNotNull(userSettledDepositLimits, userSettledLossLimits, userSettledTimeLimits)
                .any { it.value != null }
        ) SubmitButtonState.Enabled else SubmitButtonState.Disabled
        (newState != submitButtonState).also { submitButtonState = newState }
    }

    /**
     * Every row opens on the monthly frequency, so its preset is the monthly default. With null
     * limits the preset is null.
     */
    private fun limitRow(limitType: LimitTypes, limits: Limits?, title: Int) = LimitViewModel(
        limitType = limitType,
        frequency = LimitFrequency.Monthly,
        limits = limits,
        defaultValue = limits?.monthlyLimit?.defaultValue,
        viewTitle = title
    )

    // Places the chosen value in the daily, weekly or monthly slot according to its frequency
    private fun extractSingleLimit(submit: LimitViewModelSubmit?): SingleChangeLimit? = when (submit?.type) {
        // A weekly pick of 50 gives SingleChangeLimit(null, 50, null). A null pick or an unlisted
        // frequency sends no limit of that kind.
        LimitFrequency.Daily -> SingleChangeLimit(submit.value, null, null)
        LimitFrequency.Weekly -> SingleChangeLimit(null, submit.value, null)
        LimitFrequency.Monthly -> SingleChangeLimit(null, null, submit.value)
        else -> null
    }
}
