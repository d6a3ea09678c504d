package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.BetItemsModel
import norbevel.novi.sportsbook.ui.views.OddViewModel

/**
 * Copies the representation fields into a bet items model; empty (null) odd slots are left out of
 * the bet items.
 */
private object BetItemsModelTransformation : (OddRepresentationData<OddViewModel?>) -> BetItemsModel {
    override fun invoke(it: OddRepresentationData<OddViewModel?>): BetItemsModel {
        return BetItemsModel(
            betItems = it.instanceArray.filterNotNull(),
            isVersus = it.isVersus,
            versusCaption = it.versusCaption,
            isLastItem = it.isLastItem,
            betItemPadding = it.betItemPadding
        )
    }
}
