package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.models.BetItemsModel
import norbevel.novi.sportsbook.models.PreliveBetItemModel

/**
 * Wraps each row of odds in a pre-live bet item model, one to one.
 */
object BetsToUIModelTransformation : (BetItemsModel) -> BetItemUIModel {
    override fun invoke(item: BetItemsModel): BetItemUIModel = PreliveBetItemModel(item)
}
