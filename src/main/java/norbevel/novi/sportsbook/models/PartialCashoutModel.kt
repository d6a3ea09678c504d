package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetMode

/**
 * What the partial and automatic cash-out sheet of an open bet works with: the current cash-out
 * value, the limits of the rules, which rules are on, and which of them failed.
 *
 * @property step        the amount the sheet's plus and minus buttons move by;
 * @property minAmount   the smallest amount a rule may be set to;
 * @property enabledRule per rule type, whether the rule is on;
 * @property errorState  per rule type, whether its last submission failed.
 */
data class PartialCashoutModel(
    val openBetItemId: Int,
    val currentBetReturns: Float?,
    val step: Float,
    val autoCashoutUpperLimit: Float,
    val autoCashoutLowerLimit: Float?,
    val cashOutReturn: Float,
    val betAmount: Float?,
    val minAmount: Float,
    val partialCashoutEnabled: Boolean?,
    val autoCashoutEnabled: Boolean?,
    val isPartialAvailable: Boolean?,
    val enabledRule: Map<PartialType, Boolean>,
    val mode: OpenBetMode?,
    val userBetTypeCaption: String?,
    val userBetTypeSysname: String?,
    val betTypeCaption: String?,
    val predictionCaption: String?,
    val price: String,
    val definitionsCount: Int,
    val errorState: Map<PartialType, Boolean>? = emptyMap()
) {
    fun hasError(): Boolean = errorState?.containsValue(true) == true
}
