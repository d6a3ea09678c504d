package norbevel.novi.sportsbook.data_factories

import androidx.annotation.DimenRes

/**
 * The padding of a row of odds, as dimension resources.
 */
class BetItemPadding(
    @DimenRes paddingStart: Int,
    @DimenRes paddingEnd: Int,
    @DimenRes paddingTop: Int,
    @DimenRes paddingBottom: Int
) {
    @DimenRes val start: Int = paddingStart
    @DimenRes val end: Int = paddingEnd
    @DimenRes val top: Int = paddingTop
    @DimenRes val bottom: Int = paddingBottom
}
