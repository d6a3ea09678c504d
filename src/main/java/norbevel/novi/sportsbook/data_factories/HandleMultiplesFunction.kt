/*
 * Appends the multiples section of a bet slip to a list the caller passes in, and returns that
 * same list. Accumulator entries are excluded throughout. A dropdown header counting the remaining
 * multiples comes first, and one row per multiple follows only when the section is expanded.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipMultiplesDropDown
import norbevel.novi.sportsbook.models.betslip.BetSlipMultiplyModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel

internal class HandleMultiplesFunction(
        private val betSlipModel: BetSlipModel,
        val isExpanded: Boolean,
        val factory: BetSlipDataFactory,
        val expandedKeyboardItem: String?
): (ArrayList<Any>) -> ArrayList<Any> {

    override fun invoke(data: ArrayList<Any>): ArrayList<Any> {
        // With no selections, the list is returned unchanged.
        val selections = betSlipModel.selections ?: return data
        // The header is added only if at least one non-accumulator multiple exists. For example,
        // three multiples with one ACCUMULATOR give a dropdown count of 2.
        selections.multiplesItems.firstOrNull { it.userBetTypeSysname != "ACCUMULATOR" }?.also {
            val size = selections.multiplesItems.filter { it.userBetTypeSysname != "ACCUMULATOR" }.size
            data.add(BetSlipMultiplesDropDown(isExpanded, size))
        }
        if (isExpanded) {
            selections.multiplesItems.filter { it.userBetTypeSysname != "ACCUMULATOR" }.forEach {
                // Every row reads the same lock state from the factory. The keyboard is open only
                // on the row whose sysname equals expandedKeyboardItem, so a null value leaves all
                // keyboards closed.
                data.add(BetSlipMultiplyModel(betSlipMultiplesItem = it,
                        isLocked = factory.isBetSlipLocked(betSlipModel),
                        isKeyboardOpen = expandedKeyboardItem == it.userBetTypeSysname,
                        betSlipAccumulatorActions = factory.betSlipAccumulatorConformer))
            }
        }
        return data
    }
}
