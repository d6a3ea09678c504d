/*
 * UI contract for a bet row: two colour ints plus its BetItemsModel.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.models.local.prelive.OddRepresentationConformer

interface BetItemUIModel: OddRepresentationConformer {
    val textVSColor: Int
    val backgroundColor: Int
    val betItem: BetItemsModel
}
