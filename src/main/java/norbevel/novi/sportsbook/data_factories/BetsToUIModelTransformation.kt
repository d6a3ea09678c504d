/*
 * The result is typed as BetItemUIModel, so callers see only that type while each call creates a
 * new PreliveBetItemModel.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.models.BetItemsModel
import norbevel.novi.sportsbook.models.PreliveBetItemModel

/**
 * Wraps one row of odds in the pre-live row model.
 */
internal object BetsToUIModelTransformation : (BetItemsModel) -> BetItemUIModel {
    override fun invoke(item: BetItemsModel): BetItemUIModel = PreliveBetItemModel(item)
}
