/*
 * Prelive variant of a bet-item UI model: it wraps a bet item and uses a grey background with dark
 * grey VS text.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.R

data class PreliveBetItemModel(
    override val betItem: BetItemsModel
) : BetItemUIModel {
    override var isLast: Boolean = false
    override var isSpecial: Boolean = false
    override val backgroundColor: Int
        get() = R.color.grey_prelive
    override val textVSColor: Int
        get() = R.color.colorPrimaryGreyDark
}
