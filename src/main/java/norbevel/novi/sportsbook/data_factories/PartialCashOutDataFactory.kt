/*
 * Holds the partial cash-out sheet's state across updates of one bet and turns it, with the latest
 * model, into the sheet's rows. updateData takes each new model, starts the user's state afresh
 * when the bet changes and marks the rules the model reports as failed. The set methods and the
 * callbacks they return store toggles, keyboards, typed amounts, validity and button state as the
 * user acts. fetchList reads the model and those maps, and yields nothing until updateData has run
 * once.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialButtonState
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.ApplyPartialCashOutViewModel
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.AutoCashOutViewModel
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.CashOutHeadLineViewModel
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.PartialViewModel
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.StopLossViewModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetMode

/**
 * Keeps what the user does in the partial cash-out sheet (rules switched on, typed amounts, open
 * keyboards, failed amounts, the apply button's state) next to the latest model of the bet, and
 * builds the sheet's rows from both: headline, partial, auto and stop-loss rows, apply button.
 */
class PartialCashOutDataFactory {

    /**
     * Latest model; null until the first updateData, which is what fetchList checks.
     */
    private var model: PartialCashoutModel? = null
    /**
     * Cash-out value of the previous model of the same bet, the base of the headline's up or down
     * mark; null after a change of bet.
     */
    private var previousCashOutReturn: Float? = null
    /**
     * The four maps are keyed by rule and read with == true or as nullable values. A rule never
     * touched therefore counts as off, closed, valid and without an amount.
     */
    private val ruleStatus = mutableMapOf<PartialType, Boolean>()
    private val keyboardStatus = mutableMapOf<PartialType, Boolean>()
    private val amounts = mutableMapOf<PartialType, String>()
    private val errors = mutableMapOf<PartialType, Boolean>()
    /**
     * Starts as NON_APPLICABLE and goes back to it on a change of bet or a failed cancel.
     */
    private var buttonState = PartialButtonState.NON_APPLICABLE
    private var errorMessage: Int? = null

    /**
     * The rules the user has switched on, in PartialType order.
     */
    val toggledRule: List<PartialType>
        get() = PartialType.values().filter { ruleStatus[it] == true }

    /**
     * Null for a null type or for a rule with no typed amount; the amount is the string as typed.
     */
    fun getEnabledRuleAmount(type: PartialType?): String? = type?.let { amounts[it] }

    /**
     * A model of another bet starts the sheet afresh. Failed rules in the model are marked and
     * the button asks to accept the changes; a failed cancel leaves the rule standing.
     */
    fun updateData(data: PartialCashoutModel) {
        // On the first call model is null, so the sheet starts afresh unless the new id is null
        // too. Either way previousCashOutReturn ends null.
        if (model?.openBetItemId != data.openBetItemId) {
            ruleStatus.clear()
            keyboardStatus.clear()
            amounts.clear()
            errors.clear()
            errorMessage = null
            buttonState = PartialButtonState.NON_APPLICABLE
            previousCashOutReturn = null
        } else {
            // Read before model is replaced below, so it holds the value of the model before this
            // one.
            previousCashOutReturn = model?.cashOutReturn
        }
        model = data
        // Only entries set to true count, and they are added to errors without clearing earlier
        // ones. An errorState of AUTOCASHOUT true and STOPLOSSCASHOUT false marks only the auto
        // row.
        data.errorState?.filterValues { it }?.keys?.takeIf { it.isNotEmpty() }?.let { failed ->
            failed.forEach { errors[it] = true }
            errorMessage = R.string.user_bets_cashout_error
            buttonState = PartialButtonState.PENDING_ACCEPT_CHANGES
        }
        // Checked after the failures, so a failed cancel wins: the button goes back to
        // NON_APPLICABLE even when rules failed as well, while the error message stays.
        if (data.cancelRule) {
            errorMessage = R.string.user_bets_cashout_error
            buttonState = PartialButtonState.NON_APPLICABLE
        }
    }

    /**
     * Switching a rule off also drops its amount, its error and its keyboard.
     */
    fun setPartialTypeStatus(type: PartialType, isEnabled: Boolean) {
        ruleStatus[type] = isEnabled
        if (!isEnabled) {
            amounts.remove(type)
            errors.remove(type)
            keyboardStatus[type] = false
        }
    }

    fun setPartialTypeKeyboardStatus(type: PartialType, open: Boolean) {
        keyboardStatus[type] = open
    }

    /**
     * Takes whether the amount of [type] is valid, marks the row's error by it and passes it on.
     */
    fun setError(type: PartialType): (Boolean) -> Boolean = { isValid ->
        errors[type] = !isValid
        isValid
    }

    /**
     * Stores the amount as typed and returns it unchanged, so the callback can sit in a chain;
     * parsing happens only in partialRow.
     */
    fun setPartialTypeAmount(type: PartialType): (String) -> String = { amount ->
        amounts[type] = amount
        amount
    }

    /**
     * Same pass-through form: stores the state for the apply button and returns it.
     */
    fun setButtonState(): (PartialButtonState) -> PartialButtonState = { state ->
        buttonState = state
        state
    }

    /**
     * Clears the message and every row's error but leaves the button state and the amounts.
     */
    fun resetErrorMessage() {
        errorMessage = null
        errors.clear()
    }

    /**
     * The rows of the sheet, or none before a model is set.
     */
    fun fetchList(): List<Any> {
        val data = model ?: return emptyList()
        // A null mode counts as unlocked; any mode other than View locks the rows.
        val isLocked = data.mode != null && data.mode != OpenBetMode.View
        // The apply button's price is the amount of the first switched-on rule in PartialType
        // order. It is null when no rule is on or that rule has no amount.
        return listOf(
            headline(data),
            partialRow(data, isLocked),
            autoCashOutRow(data, isLocked),
            stopLossRow(data, isLocked),
            ApplyPartialCashOutViewModel(
                state = buttonState,
                buttonText = R.string.apply_partial_cashout_text,
                price = toggledRule.firstOrNull()?.let { amounts[it] },
                errorMsgRes = errorMessage
            )
        )
    }

    /**
     * True when a rule other than [type] is switched on here or already active on the bet.
     */
    private fun isAnotherRuleAvailable(data: PartialCashoutModel, type: PartialType) =
        PartialType.values().any { it != type && (ruleStatus[it] == true || data.enabledRule[it] == true) }

    /**
     * 2 when the cash-out value went up since the last model, 1 when it went down, 0 otherwise.
     */
    private fun headline(data: PartialCashoutModel) = CashOutHeadLineViewModel(
        titleRes = data.userBetTypeCaption,
        titleExtra = data.betTypeCaption,
        countOfMatches = data.definitionsCount,
        userBetTypeSysName = data.userBetTypeSysname,
        betTypeForSingle = data.betTypeCaption,
        predictionCaption = data.predictionCaption ?: "",
        currentCashout = data.cashOutReturn,
        previousCurrentCashout = previousCashOutReturn?.let {
            // A previous value of 12 and a current one of 12.5 give 2. With no previous value, as
            // after a change of bet, the ?: below gives 0.
            when {
                data.cashOutReturn > it -> 2
                data.cashOutReturn < it -> 1
                else -> 0
            }
        } ?: 0,
        value = data.price,
        betProfit = data.cashOutReturn - (data.betAmount ?: 0f),
        betReturn = data.currentBetReturns
    )

    /**
     * Cashing out part of the value keeps the rest of the bet: of a stake of 10 and a cash-out
     * value of 20, cashing out 5 leaves 7.50 of the stake and three quarters of the returns.
     */
    private fun partialRow(data: PartialCashoutModel, isLocked: Boolean): PartialViewModel {
        // A comma is turned into a point so 5,5 parses as 5.5. Text that still does not parse
        // leaves both remaining values null.
        val amount = amounts[PartialType.PARTIALCASHOUT]?.replace(",", ".")?.toFloatOrNull()
        // The guard on a positive cash-out value avoids dividing by zero or by a negative value.
        // Cashing out the whole value of 20 gives a share of 0, so nothing remains.
        val remainingShare = amount?.takeIf { data.cashOutReturn > 0f }?.let { 1f - it / data.cashOutReturn }
        // remainingPrice and remainingReturns are also null when the bet has no stake or no
        // returns to scale.
        return PartialViewModel(
            titleRes = R.string.partial_cash_out_title,
            isEnabled = ruleStatus[PartialType.PARTIALCASHOUT] == true,
            isLocked = isLocked,
            textRes = R.string.partial_cash_out_info_content,
            maxProfit = amounts[PartialType.PARTIALCASHOUT],
            currentProfit = data.cashOutReturn - (data.betAmount ?: 0f),
            cashoutReturn = data.cashOutReturn,
            stakeRes = R.string.partial_cash_out_remaining_bet,
            partialInitValue = data.minAmount,
            isAvailable = data.isPartialAvailable == true && data.partialCashoutEnabled == true,
            hasError = errors[PartialType.PARTIALCASHOUT] == true,
            isKeyboardEnabled = keyboardStatus[PartialType.PARTIALCASHOUT] == true,
            isAnotherRuleAvailable = isAnotherRuleAvailable(data, PartialType.PARTIALCASHOUT),
            remainingPrice = remainingShare?.let { share -> data.betAmount?.let { it * share } },
            remainingReturns = remainingShare?.let { share -> data.currentBetReturns?.let { it * share } }
        )
    }

    /**
     * An auto cash-out target lies between the current cash-out value and the bet's returns.
     */
    private fun autoCashOutRow(data: PartialCashoutModel, isLocked: Boolean) = AutoCashOutViewModel(
        titleRes = R.string.auto_cash_out_title,
        isEnabled = ruleStatus[PartialType.AUTOCASHOUT] == true,
        textRes = R.string.auto_cash_out_info_content,
        currentAmmount = data.autoCashoutUpperLimit,
        maxValue = data.currentBetReturns ?: data.cashOutReturn,
        minValue = data.cashOutReturn,
        userAmount = amounts[PartialType.AUTOCASHOUT],
        hasError = errors[PartialType.AUTOCASHOUT] == true,
        isEnabledRule = data.enabledRule[PartialType.AUTOCASHOUT] == true,
        isLocked = isLocked,
        ticketId = data.openBetItemId.toString(),
        isAvailable = data.autoCashoutEnabled == true,
        isKeyboardEnabled = keyboardStatus[PartialType.AUTOCASHOUT] == true,
        isAnotherRuleAvailable = isAnotherRuleAvailable(data, PartialType.AUTOCASHOUT)
    )

    /**
     * A stop-loss limit lies between the smallest amount and the current cash-out value.
     */
    private fun stopLossRow(data: PartialCashoutModel, isLocked: Boolean) = StopLossViewModel(
        titleRes = R.string.stop_loss_cashout_title,
        isEnabled = ruleStatus[PartialType.STOPLOSSCASHOUT] == true,
        isLocked = isLocked,
        textRes = R.string.stop_los_cash_out_info_content,
        currentAmount = data.autoCashoutLowerLimit ?: 0f,
        maxValue = data.cashOutReturn,
        minValue = data.minAmount,
        userAmount = amounts[PartialType.STOPLOSSCASHOUT],
        isEnabledRule = data.enabledRule[PartialType.STOPLOSSCASHOUT] == true,
        hasError = errors[PartialType.STOPLOSSCASHOUT] == true,
        isAvailable = data.autoCashoutEnabled == true,
        isKeyboardEnabled = keyboardStatus[PartialType.STOPLOSSCASHOUT] == true,
        isAnotherRuleAvailable = isAnotherRuleAvailable(data, PartialType.STOPLOSSCASHOUT)
    )
}
