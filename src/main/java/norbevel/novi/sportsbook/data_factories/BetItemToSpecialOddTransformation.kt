/*
 * Usable as a plain function, as in rows.map(BetItemToSpecialOddTransformation). It keeps no
 * state, and each call builds a new model.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.BetItemsModel
import norbevel.novi.sportsbook.models.SpecialBetItemModel

/**
 * Wraps one row of odds in the special match row model.
 */
internal object BetItemToSpecialOddTransformation : (BetItemsModel) -> SpecialBetItemModel {
    override fun invoke(item: BetItemsModel): SpecialBetItemModel = SpecialBetItemModel(item)
}
