/*
 * Appends one accumulator row to a bet slip list when the slip's multiples include an ACCUMULATOR
 * entry that is not a bet builder. The constructor holds the slip, factory, expanded keyboard key
 * and free bet id, and invoke adds to the list it is given and returns that same list, so builders
 * can be chained.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel

internal class AccumulatorModelsLambda(
    private val betSlipModel: BetSlipModel,
    private val factory: BetSlipDataFactory,
    private val expandedKeyboardItem: String?,
    private val freeBetSelected: Int?
) : (ArrayList<Any>) -> ArrayList<Any> {
    override fun invoke(data: ArrayList<Any>): ArrayList<Any> {
        // When selections is null nothing is added and the list comes back unchanged.
        betSlipModel.selections?.also { selections ->
            val accumulatorItem = selections.multiplesItems.find { it.userBetTypeSysname == "ACCUMULATOR" }

            // Only the first ACCUMULATOR entry is checked, and it is added only when isBetBuilder
            // equals false.
            if (accumulatorItem != null && accumulatorItem.isBetBuilder == false)
                // The keyboard shows as open only when expandedKeyboardItem is exactly
                // "ACCUMULATOR", because the matched item's sysname always equals that string.
                data.add(
                    BetSlipAccumulatorModel(
                        data = accumulatorItem,
                        isLocked = factory.isBetSlipLocked(betSlipModel),
                        isKeyboardOpen = expandedKeyboardItem == accumulatorItem.userBetTypeSysname,
                        betSlipAccumulatorActions = factory.betSlipAccumulatorConformer,
                        isFreeBetSelected = freeBetSelected != null
                    )
                )
        }
        return data
    }
}
