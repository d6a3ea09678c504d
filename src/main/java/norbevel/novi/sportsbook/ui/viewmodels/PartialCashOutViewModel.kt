package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.PartialCashOutDataFactory
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.utils.extensions.checkForComma
import norbevel.novi.sportsbook.utils.extensions.migrateStringToFloat
import norbevel.novi.sportsbook.utils.extensions.migrateToFloat
import norbevel.novi.sportsbook.utils.extensions.numberOfDecimalDigitsWithComma
import java.math.BigDecimal
import kotlin.math.roundToInt
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRulesModel
import novi.norbevel.library.sportsbook.internal.models.SubmitPartialRuleModel

class PartialCashOutViewModel(
    application: VelbetecApplication,
    private val dataFactory: PartialCashOutDataFactory
) : BaseViewModel(application) {

    /**
     * This is the latest model snapshot. Cash out return and bet id are read from it, and a null
     * snapshot counts as a return of 0.
     */
    internal var cashoutModel: PartialCashoutModel? = null

    // take the first enabled rule from dataFactory
    private val enabledRule
        get() = dataFactory.toggledRule.firstOrNull()

    // fetch the amount of the enabled rule from the dataFactory
    private val enableRuleAmount
        get() = dataFactory.getEnabledRuleAmount(enabledRule)

    override fun postData(data: Any) {
        setViewState(ViewState.Loaded(data))
    }

    fun initData(data: PartialCashoutModel) {
        // A copy is kept so that later equality checks in updateData compare against this
        // snapshot.
        cashoutModel = data.copy()
        // Set the data model to the data factory
        dataFactory.updateData(data)
        // now create the list and post it
        postData(
            dataFactory.fetchList()
        )
    }

    fun updateData(data: PartialCashoutModel) {
        // if new and old data are identical
        // and the previous data model doesn't have any errors
        // no need to update. this will avoid recomposition
        if (data == cashoutModel && !data.hasError() && cashoutModel?.hasError() != true) {
            return
        }
        cashoutModel = data.copy()
        // Update the data model in the data factory
        dataFactory.updateData(data)
        // now update the list and post it
        postData(
            dataFactory.fetchList()
        )
    }

    // handle the partial type status
    fun handlePartialTypeStatus(type: PartialType, isEnabled: Boolean) {
        dataFactory.setPartialTypeStatus(type, isEnabled)
        // now create the list and post it
        postData(
            dataFactory.fetchList()
        )
        // Check the updated amount
        checkAmountAndSetButtonState()
    }

    // handle the keyboard status of the input field
    fun handlePartialTypeKeyboardStatus(type: PartialType, open: Boolean) {
        dataFactory.setPartialTypeKeyboardStatus(type, open)
        // now create the list and post it
        postData(
            dataFactory.fetchList()
        )
    }

    fun setUserAmountForPartialType(type: PartialType, typedKey: String) {
        // cascading the result to the next function
        dataFactory.setError(type)(
            isValidAmount(type)(
                migrateStringToFloat()(
                    dataFactory.setPartialTypeAmount(type)(
                        getConcatAmountForType(type)(typedKey)
                    )
                )
            )
        )

        val amount = enableRuleAmount
        val rule = enabledRule
        val hasValidAmount =
            if (amount != null && rule != null) {
                isValidAmount(rule)(
                    validateUserAmount()(amount)
                )
            } else {
                null
            }

        val state =
            if (hasValidAmount == true)
                PartialButtonState.APPLY
            else
                PartialButtonState.NON_APPLICABLE
        dataFactory.setButtonState()(state)
        // To update the ui
        updateAmmountIfAppropriate()(
            validateUserAmount()(enableRuleAmount ?: typedKey)
        )
    }

    fun setUserPercentageForPartialCashOut(
        percentage: Float,
        type: PartialType
    ) {
        // set calculated amount to the partial tx row
        dataFactory.setPartialTypeAmount(type)(
            calculateUserAmount(type)(percentage)
        )

        // Tick the error field
        dataFactory.setError(type)(true)
        // Check, if you can set the button state to apply
        checkAmountAndSetButtonState()
        // Now create the list and post it
        postData(
            dataFactory.fetchList()
        )
    }

    // Check the input amount and set button state
    private fun checkAmountAndSetButtonState() {
        val amount = enableRuleAmount
        val rule = enabledRule
        val hasValidAmount =
            if (amount != null && rule != null) {
                isValidAmount(rule)(
                    validateUserAmount()(amount)
                )
            } else {
                null
            }

        val state =
            if (hasValidAmount == true)
                PartialButtonState.APPLY
            else
                PartialButtonState.NON_APPLICABLE
        dataFactory.setButtonState()(state)
        // To update the ui
        updateAmmountIfAppropriate()(
            validateUserAmount()(enableRuleAmount ?: "")
        )
    }

    fun setButtonState(currentState: PartialButtonState) {
        val hasValidAmount =
            enableRuleAmount?.let {
                enabledRule?.let {
                    isValidAmount(it)(
                        validateUserAmount()(enableRuleAmount.toString())
                    )
                }
            } ?: true
        // The early return applies only when enabledRule is null (no rule toggled) and the amount
        // is invalid. For the three known rule types, the state still advances.
        if (!hasValidAmount && enabledRule.let {
                it != PartialType.PARTIALCASHOUT &&
                        it != PartialType.STOPLOSSCASHOUT &&
                        it != PartialType.AUTOCASHOUT
            }
        ) return
        refreshList()(
            dataFactory.setButtonState()(
                updateButtonState()(currentState)
            )
        )
    }

    private fun refreshList(): (PartialButtonState) -> Unit = { state ->
        if (state != PartialButtonState.SUBMITTED) {
            // Now create the list and post it
            postData(
                dataFactory.fetchList()
            )
        }
    }

    /**
     * The float argument is ignored. Only the list is re-posted.
     */
    private fun updateAmmountIfAppropriate(): (Float?) -> Unit = {
        // Now create the list and post it
        postData(
            dataFactory.fetchList()
        )
    }

    // get the amount to concat depending on the action performed
    // add the keyboard tag to the result amount
    // an input key will be concated to the amount
    // and will update the UI
    private fun getConcatAmountForType(
        type: PartialType
    ): (String) -> String = fun(typedKey: String): String {
        // Return zero amount, if not valid type
        if (enabledRule != type) return "0"
        // If enableRuleAmount is null then return the typedKey
        val enableRuleAmount = enableRuleAmount
            ?: return typedKey
        // Here concatenate the amount with the corresponding key
        // and return the concated amount
        // For the dot symbol and the comma one
        // in case a comma has already been typed do nothing
        var separator = if (enableRuleAmount.contains(",")) "," else "."

        // If the user presses the separator key and there is already a separator in the string
        if (typedKey == app.getString(R.string.keyboard_tag_separator) &&
            enableRuleAmount.contains(separator)
        )
            return enableRuleAmount
        // If the user presses the separator key
        else if (typedKey == app.getString(R.string.keyboard_tag_separator)) {
            // Always appends a dot, even when the amount already uses a comma, so "12,5" followed
            // by the separator key gives "12,5." instead of being ignored.
            return "$enableRuleAmount."
        }
        // if submit button
        else if (typedKey == app.getString(R.string.keyboard_tag_submit)) {
            // Handle the keyboard status of the input field
            dataFactory.setPartialTypeKeyboardStatus(type, false)

            // Return empty string if the amount is empty
            if (enableRuleAmount.isEmpty()) return ""

            // return the concated amount
            return if (enableRuleAmount.endsWith(separator)) {
                "${enableRuleAmount}00"
            } else if (enableRuleAmount.numberOfDecimalDigitsWithComma() == 1) {
                "${enableRuleAmount}0"
            } else if (enableRuleAmount.numberOfDecimalDigitsWithComma() == 0) {
                "${enableRuleAmount}.00"
            } else {
                // With two or more decimal digits the amount is submitted as typed. Fewer digits
                // are padded: "12." becomes "12.00", "12.5" becomes "12.50" and "12" becomes
                // "12.00".
                return enableRuleAmount
            }
        }
        // if removing a digit
        if (typedKey == app.getString(R.string.keyboard_tag_delete)) {
            // if the input amount is empty the delete will have no effect
            if (enableRuleAmount.isEmpty()) return ""

            // Drops the last character of the typed amount, whether it is a digit or a separator,
            // so "12.5" becomes "12.".
            return enableRuleAmount.removeRange(
                enableRuleAmount.lastIndex..enableRuleAmount.lastIndex
            )
        }
        // if predefined amount they start with additional tag symbol
        // for example userAmount + predefined amount
        else if (typedKey.startsWith("+")) {
            // purge tag start symbol and parse it as a float number by adding
            // it to the current amount
            val predefinedAmount = typedKey
                .removePrefix("+")
                .toFloat()
            // A typed amount that cannot be parsed counts as 0, so "+5" on an unparseable input
            // yields "5.0".
            val userAmount = enableRuleAmount.migrateToFloat()
            val finalAmount = ((userAmount ?: 0f) + predefinedAmount).toString()
            // Float toString keeps a single decimal for values like 15.5, so a trailing zero is
            // re-added when the typed amount had one decimal digit. For example, "10.5" plus "+5"
            // gives 15.5, which becomes "15.50".
            return if (enableRuleAmount.numberOfDecimalDigitsWithComma() == 1) "${finalAmount}0" else finalAmount
        } else {
            val amount = "$enableRuleAmount$typedKey"
            // Check if there are max 2 digits after the comma
            return if (amount
                    .numberOfDecimalDigitsWithComma() <= 2
            )
                // Input that would give more than two decimal digits is refused, and the previous
                // amount is kept unchanged.
                amount
            else enableRuleAmount
        }
    }

    // An amount is valid when it is positive and on the right side of the current cash out return
    private fun isValidAmount(type: PartialType): (Float?) -> Boolean = { amount ->
        val cashOutReturn = cashoutModel?.cashOutReturn ?: 0f
        when {
            // A null amount, zero or a negative amount is never valid, whatever the rule type.
            amount == null || amount <= 0f -> false
            // An auto cash out target must be above the current cash out return. Every other rule
            // must be below it, so with a return of 20, an amount of 25 is valid only for
            // AUTOCASHOUT.
            type == PartialType.AUTOCASHOUT -> amount > cashOutReturn
            else -> amount < cashOutReturn
        }
    }

    private fun validateUserAmount(): (String) -> Float? = fun(amount: String): Float? {
        // An empty string means no amount at all, so it returns null rather than 0f.
        if (amount == "") return null
        var formattedAmount: String?
        // handle valid euro symbol
        val euroSymbol = app.getString(R.string.euro_symbol)
        // A euro sign is accepted only as the last character. A sign anywhere else makes the
        // amount 0f, and 0f then fails isValidAmount.
        if (amount.lastOrNull().toString() == euroSymbol) {
            formattedAmount =
                amount.removeRange(
                    amount.lastIndex..amount.lastIndex
                )
        } else if (amount.contains(euroSymbol)) {
            return 0f
        } else {
            formattedAmount = amount
        }
        // reject amounts that start or end with a non-digit character
        formattedAmount?.let {
            // Leftovers such as "12." or ".5" return null, so half-typed amounts are not valid
            // yet.
            if (it.firstOrNull()?.isDigit() == false || it.lastOrNull()?.isDigit() == false) {
                return null
            }
        }
        // If the amount is "" return 0f else
        // make the float in 2 dec numbers format
        if (formattedAmount == null || formattedAmount.isEmpty()) return 0f

        // Mutate the userAmount
        // Also, parse it as a Float
        val userAmount = formattedAmount.migrateToFloat()
        val roundedUserAmount = (userAmount ?: 0f) * 100f
        // Rounds to two decimals. For example, 12.345 becomes 1234.5 after scaling, then rounds to
        // 1235 and gives 12.35.
        return (roundedUserAmount.roundToInt() / 100.0).toFloat()
    }

    // Amount for the given percentage of the cash out return
    private fun calculateUserAmount(
        type: PartialType
    ): (Float) -> String = { percentage ->
        if (enabledRule != type) {
            "0"
        } else {
            // For example, a return of 40 at 25 percent gives an amount of "10.0".
            val cashOutReturn = cashoutModel?.cashOutReturn ?: 0f
            (cashOutReturn * percentage / 100f).toString()
        }
    }

    /**
     * Handle button state change
     **/
    private fun updateButtonState() : (PartialButtonState) -> PartialButtonState = fun(currentState: PartialButtonState) : PartialButtonState {
        // This is the state machine for the apply/remove button. Pending states move to their
        // action state, and action states stay where they are.
        val resultState = when (currentState) {
            // Non application scenario
            PartialButtonState.NON_APPLICABLE -> PartialButtonState.CLOSE
            // Apply scenario
            PartialButtonState.APPLY -> {
                // Check if the amount is valid
                if (enableRuleAmount != null && enabledRule != null) {
                    val isAmountValid = dataFactory.setError(enabledRule!!)(
                        isValidAmount(enabledRule!!)(
                            validateUserAmount()(enableRuleAmount.toString())
                        )
                    )
                    // Check the state change
                    return if (isAmountValid) PartialButtonState.SUBMITTED else currentState
                }
                // Return the new state
                // Submitted
                PartialButtonState.SUBMITTED
            }
            PartialButtonState.CONFIRM -> PartialButtonState.SUBMITTED
            PartialButtonState.ACCEPTED_CHANGES -> PartialButtonState.SUBMITTED
            PartialButtonState.PENDING_ACCEPT_CHANGES -> PartialButtonState.ACCEPTED_CHANGES
            PartialButtonState.PENDING_REMOVE_RULE -> PartialButtonState.REMOVE_RULE
            PartialButtonState.REMOVE_RULE -> PartialButtonState.REMOVE_RULE
            PartialButtonState.SUBMITTED -> PartialButtonState.SUBMITTED
            PartialButtonState.CLOSE -> PartialButtonState.CLOSE
        }
        // Now return the new state
        return resultState
    }

    /**
     * Handle the state action of the Apply and Remove button
     * Every time the apply button is pressed, check the btn state
     * and invoke the callback matching the new btn state
     **/
    fun setButtonStateAction(
        currentState: PartialButtonState,
        submitRuleCallback: (Pair<SubmitAutoCashOutRulesModel, PartialType>) -> Unit,
        removeRuleCallback: ((Pair<String, Boolean>) -> Unit)?,
        submitPartialRuleCallback: (SubmitPartialRuleModel) -> Unit,
        dismissRequestCallback: (() -> Unit)?
    ) {
        val actionsList = mutableListOf<Pair<(PartialButtonState) -> Boolean, (PartialButtonState) -> Unit>>(
            isRemoveRuleState() to handleRemoveRuleState(removeRuleCallback),
            isSubmitRuleSate() to handleSubmitRuleState(
                submitRuleCallback,
                submitPartialRuleCallback
            ),
            isAcceptChanges() to handleAcceptChanges(dismissRequestCallback)
        )
        // Check if the amount is valid
        if (enableRuleAmount == null && enabledRule != null) {
            dataFactory.setError(enabledRule!!)(
                isValidAmount(enabledRule!!)(
                    validateUserAmount()("0.0")
                )
            )
            // To update the ui
            updateAmmountIfAppropriate()(
                validateUserAmount()("0.0")
            )
            // Return
            return
        }
        // Apply the new state and run the actions whose condition matches it
        val newState = updateButtonState()(currentState)
        // Each action runs only when its condition matches the state reached from currentState. At
        // most one matches, because the conditions test distinct states.
        actionsList.forEach { (condition, action) ->
            if (condition(newState)) action(newState)
        }
    }

    private fun isRemoveRuleState(): (PartialButtonState) -> Boolean = {
        it == PartialButtonState.REMOVE_RULE
    }

    private fun isSubmitRuleSate(): (PartialButtonState) -> Boolean = {
        it == PartialButtonState.SUBMITTED
    }

    private fun isAcceptChanges(): (PartialButtonState) -> Boolean = {
        it == PartialButtonState.ACCEPTED_CHANGES
    }

    private fun handleSubmitRuleState(
        submitRuleCallback: (Pair<SubmitAutoCashOutRulesModel, PartialType>) -> Unit,
        submitPartialRuleCallback: (SubmitPartialRuleModel) -> Unit,
    ): (PartialButtonState) -> Unit = fun(state: PartialButtonState) {
        // Handle the state change
        when (enabledRule) {
            PartialType.PARTIALCASHOUT -> {
                // Mutate the userAmount
                // Also, parse it as a Float
                val amount = enableRuleAmount?.let {
                    // Amounts that checkForComma cannot convert are submitted as null.
                    it.checkForComma()?.toFloat()
                }
                // Submit partial cash out rule
                val result = submitPartialCashOut(
                    userAmount = amount
                )
                submitPartialRuleCallback(result)
            }
            PartialType.AUTOCASHOUT -> {
                // Mutate the userAmount
                // Also, parse it as a Float
                val amount = enableRuleAmount?.let {
                    it.checkForComma()?.toFloat()
                }
                // Submit auto cash out rule
                val result = submitAutoCashOutRule(
                    userAmount = amount
                )
                submitRuleCallback(
                    result to PartialType.AUTOCASHOUT
                )
            }
            PartialType.STOPLOSSCASHOUT -> {
                // Mutate the userAmount
                // Also, parse it as a Float
                val amount = enableRuleAmount?.let {
                    it.checkForComma()?.toFloat()
                }

                // Submit stop loss cash out rule
                val result = submitStopLossCashOutRule(
                    userAmount = amount
                )
                submitRuleCallback(
                    result to PartialType.STOPLOSSCASHOUT
                )
            }
            // In any other case do nothing
            else -> {}
        }
    }

    // Ask to remove the rule of the current bet
    private fun handleRemoveRuleState(
        removeRuleCallback: ((Pair<String, Boolean>) -> Unit)?,
    ): (PartialButtonState) -> Unit = {
        removeRuleCallback?.invoke(
            cashoutModel?.openBetItemId.toString() to (enabledRule == PartialType.AUTOCASHOUT)
        )
    }

    private fun handleAcceptChanges(
        dismissRequestCallback: (() -> Unit)?,
    ): (PartialButtonState) -> Unit = fun(state: PartialButtonState) {
        // Reset error messages
        dataFactory.resetErrorMessage()
        // Check if the cashout is valid and return
        if (cashoutModel?.cashOutReturn == 0f) {
            // Close on cashoutReturn zero
            dismissRequestCallback?.invoke()
            return
        }
        // NON_APPLICABLE moves to CLOSE through updateButtonState. The list is then re-posted.
        setButtonState(PartialButtonState.NON_APPLICABLE)
    }

    /**
     * Submit auto cash
     **/
    private fun submitAutoCashOutRule(
        userAmount: Float?
    ) = SubmitAutoCashOutRulesModel(
        cashoutModel?.openBetItemId.toString(),
        userAmount?.let {
            // Building the BigDecimal from the Float's string keeps the decimal as shown, for
            // example "12.5", rather than the float's binary expansion.
            BigDecimal(it.toString())
        }, null
    )

    /**
     * Submit stop loss cash out
     **/
    private fun submitStopLossCashOutRule(
        userAmount: Float?
    ) = SubmitAutoCashOutRulesModel(
        cashoutModel?.openBetItemId.toString(),
        null,
        userAmount?.let {
            BigDecimal(it.toString())
        }
    )

    /**
     * Submit partial cash out
     **/
    private fun submitPartialCashOut(
        userAmount: Float?
    ) = SubmitPartialRuleModel(cashoutModel?.openBetItemId, userAmount?.toDouble())
}
