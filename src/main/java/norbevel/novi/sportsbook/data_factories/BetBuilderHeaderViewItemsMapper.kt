/*
 * Appends a cell's bet builder rows to the shared view list: a pin-state copy of the header, the
 * first bet definition as the builder model, and, while collapsed, a summary of its predictions. A
 * null pair, or a cell with no bet builder, passes through unchanged. The same pair is returned so
 * the next mapper keeps appending to the same list.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryItemModel
import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderItemModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsPinConformer

/**
 * This is for view items mapping.
 * Pair.first: [OpenBetsCell] needed for next steps,
 * Pair.second: view items for binding
 */
internal object BetBuilderHeaderViewItemsMapper :
    (Pair<OpenBetsCell, MutableList<Any>>?) -> Pair<OpenBetsCell, MutableList<Any>>? {
    override fun invoke(pair: Pair<OpenBetsCell, MutableList<Any>>?) = pair?.apply {
        if (first.betBuilderCell != null) {
            /**
             * Header view
             * */
            if (first.betBuilderCell is OpenBetsPinConformer) {
                // The header is added only when the bet builder supports pin cloning. A null
                // isPinned counts as unpinned.
                second.add(first.betBuilderCell!!.cloneForPin(isPinned = first.isPinned ?:false))
            }

            // Only the first definition is checked. If it is not a bet builder model, no items or
            // summary are added.
            val betDefinitionBinderModel =
                first.betDefinitions?.firstOrNull() as? OpenBetsBetBuilderBinderModel
            // items are shown only while the bet builder header is expanded
            betDefinitionBinderModel?.shouldShowItems = first.betBuilderCell?.isExpanded ?: false
            if (betDefinitionBinderModel != null) {
                second.add(betDefinitionBinderModel)

                if (first.betBuilderCell?.isExpanded == false) {
                    // Summary items carry only the prediction text. Entries that are not bet
                    // builder items get a null prediction.
                    second.add(BetSummaryModel(
                            betDefinitionBinderModel.items?.map {
                                BetSummaryItemModel(
                                    predictionId = null,
                                    prediction = (it as? OpenBetsBetBuilderItemModel)?.prediction,
                                    odds = null
                                )
                            }?.toMutableList() ?: emptyList(),
                        true,
                        isSuspended = first.betBuilderCell?.isSuspended ?: false
                    ))
                }
            }
        }
    }
}
