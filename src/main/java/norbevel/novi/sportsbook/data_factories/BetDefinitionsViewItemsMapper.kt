/*
 * Appends a cell's bet definitions to the shared view list. It adds either one summary card or the
 * individual rows, depending on the accumulator's expanded state. It mutates and returns the same
 * pair, so it can sit in a chain with the other mappers.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryItemModel
import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsPinConformer

/**
 * This is for view items mapping.
 * Pair.first: [OpenBetsCell] needed for next steps,
 * Pair.second: view items for binding
 */

internal object BetDefinitionsViewItemsMapper :
    (Pair<OpenBetsCell, MutableList<Any>>?) -> Pair<OpenBetsCell, MutableList<Any>>? {
    override fun invoke(pair: Pair<OpenBetsCell, MutableList<Any>>?): Pair<OpenBetsCell, MutableList<Any>>? {
        if (pair == null) return pair
        /**
         * Bind definitions
         * if single acca is collapsed then append summary card to recyclerview
         * */
        if (pair.first.accumulatorCell != null && pair.first.accumulatorCell?.isExpanded == false) {
            // Summary items take the id, caption and price from each definition. Definitions of
            // other types still yield an item, with all three null.
            pair.second.add(BetSummaryModel(
                    (pair.first.betDefinitions?.map {
                        val def = it as? OpenBetsDefinitionBinderModel
                        BetSummaryItemModel(
                            predictionId = def?.betId,
                            prediction = def?.predictionCaption,
                            odds = def?.predictionPrice,
                        )
                    }?.toMutableList()) ?: emptyList(),
                isSuspended = pair.first.accumulatorCell?.isSuspend ?: false
            ))
        }
        /**
         * Bind definitions
         * if single acca is expanded
         * */
        else {
            // This branch also runs when there is no accumulator cell or its expanded flag is
            // null, so bet builder cells reach it too.
            pair.first.betDefinitions?.apply {
                forEach {
                    // Pin-capable definitions are added as copies carrying the cell's pin state.
                    // Bet builder models without pin support are skipped here.
                    if (it is OpenBetsPinConformer) pair.second.add(it.cloneForPin(isPinned = pair.first.isPinned ?: false))
                    else if (it !is OpenBetsBetBuilderBinderModel) pair.second.add(it)
                    /**
                     *  Bind web view
                     * */
                    if (it.liveGameConformer?.webViewToggle == true) pair.second.add(
                        it.liveGameConformer?.webViewModel!!
                    )
                }
            }
        }
        return pair
    }
}
