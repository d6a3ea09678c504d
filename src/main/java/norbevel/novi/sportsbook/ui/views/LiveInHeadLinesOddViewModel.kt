/*
 * Styles odds in live headline rows: caption shown, a dark headline background selector, and live
 * caption and brighter odd text colors.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R

import novi.norbevel.library.sportsbook.internal.models.BetItem

data class LiveInHeadLinesOddViewModel(
    override val betItem: BetItem?
) : OddViewModel {
    override val hideCaption: Boolean = false
    override val backgroundColor: Int = R.color.selector_odd_view_dark_headline
    override val captionColor: Int = R.color.betTextLiveNormal
    override val oddColor: Int = R.color.selector_odd_view_text_live_brighter

    /**
     * Two instances are equal only when both are this class and hold the same betItem, and a null
     * betItem hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LiveInHeadLinesOddViewModel) return false
        return other.betItem == betItem
    }

    override fun hashCode(): Int = betItem?.hashCode() ?: 0
}
