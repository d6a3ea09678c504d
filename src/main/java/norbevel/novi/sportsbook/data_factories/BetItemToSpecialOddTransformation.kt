package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.BetItemsModel
import norbevel.novi.sportsbook.models.SpecialBetItemModel

/**
 * Wraps each row of odds in a special match bet item model, one to one.
 */
object BetItemToSpecialOddTransformation : (BetItemsModel) -> SpecialBetItemModel {
    override fun invoke(item: BetItemsModel): SpecialBetItemModel = SpecialBetItemModel(item)
}
