/*
 * Maps a last-item flag to four dimension resource ids. The fields hold ids, not pixel sizes, so a
 * view has to resolve them through its resources before applying them.
 */
package norbevel.novi.sportsbook.data_factories

import androidx.annotation.DimenRes
import norbevel.novi.sportsbook.R

/**
 * The padding of a row of odds, as dimension resources.
 */
class BetItemPadding(
    @DimenRes paddingStart: Int,
    @DimenRes paddingEnd: Int,
    @DimenRes paddingTop: Int,
    @DimenRes paddingBottom: Int
) {
    /**
     * The constructor takes plain parameters, not properties, so these four fields are the only
     * readable values.
     */
    @DimenRes val start: Int = paddingStart
    @DimenRes val end: Int = paddingEnd
    @DimenRes val top: Int = paddingTop
    @DimenRes val bottom: Int = paddingBottom
}

/**
 * The two paddings differ only at the bottom. The last item gets space_normal, and any other item,
 * including one with a null flag, gets space_smaller.
 */
internal fun provideBetItemPadding(isLastItem: Boolean?): BetItemPadding {
    return if (isLastItem == true) {
        BetItemPadding(
            paddingStart = R.dimen.space_normal,
            paddingEnd = R.dimen.space_zero,
            paddingTop = R.dimen.space_normal,
            paddingBottom = R.dimen.space_normal
        )
    } else {
        BetItemPadding(
            paddingStart = R.dimen.space_normal,
            paddingEnd = R.dimen.space_zero,
            paddingTop = R.dimen.space_normal,
            paddingBottom = R.dimen.space_smaller
        )
    }
}
