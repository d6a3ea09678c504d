/*
 * Wraps a bet item for live lists with white text on the transparentWith8Alpha background; the
 * mutable isLast and isSpecial flags start false.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.R

data class LiveBetItemModel(
    override val betItem: BetItemsModel
) : BetItemUIModel {
    override var isLast: Boolean = false
    override var isSpecial: Boolean = false
    override val textVSColor: Int = R.color.white
    override val backgroundColor: Int = R.color.transparentWith8Alpha
}
