/*
 * Appends one bet row per bet slip selection by walking the items with foreachContinuedIndexed.
 * The walk gets a row builder and a predicate that matches the item whose compositeId equals the
 * factory's nextIterationRemovedItem. That factory field is read during the walk and cleared
 * afterwards, so a removal mark applies to one build only.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.foreachContinuedIndexed
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel

internal class BetSlipDataFactoryHandleBetSlipBet(
    private val betSlipModel: BetSlipModel,
    private val factory: BetSlipDataFactory,
    private val expandedKeyboardItem: String?,
    private val freeBetSelected: Int?,
    private val nonCombined: List<Int>?
) :
    (ArrayList<Any>) -> ArrayList<Any> {

    override fun invoke(data: ArrayList<Any>): ArrayList<Any> {
        // Counts all items, including one matching the removal mark; it is zero when selections or
        // items are null.
        val sizeOfSelections = betSlipModel.selections?.items?.size ?: 0

        betSlipModel.selections?.items?.foreachContinuedIndexed(
            BetSlipDataFactoryHandleBetSlipBetItem(
                data = data,
                factory = factory,
                betSlipModel = betSlipModel,
                expandedKeyboardItem = expandedKeyboardItem,
                sizeOfSelections = sizeOfSelections,
                freeBetSelected = freeBetSelected,
                nonCombined = nonCombined
            ),
            BetSlipDataFactoryHandleBetSlipBetRemoved(
                factory
            )
        )

        // Cleared after the walk, so the marked item is matched in this build only.
        factory.nextIterationRemovedItem = null

        return data
    }
}
