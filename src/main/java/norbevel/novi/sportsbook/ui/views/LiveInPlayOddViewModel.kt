/*
 * Styles live in-play odds with the plain dark background selector and the same live caption and
 * odd text colors as the headline style.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R

import novi.norbevel.library.sportsbook.internal.models.BetItem

data class LiveInPlayOddViewModel(
    override val betItem: BetItem?
) : OddViewModel {
    override val hideCaption: Boolean = false
    override val backgroundColor: Int = R.color.selector_odd_view_dark
    override val captionColor: Int = R.color.betTextLiveNormal
    override val oddColor: Int = R.color.selector_odd_view_text_live_brighter

    /**
     * Equality and hash use only the class and betItem; the hash falls back to 0 when betItem is
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LiveInPlayOddViewModel) return false
        return other.betItem == betItem
    }

    override fun hashCode(): Int = betItem?.hashCode() ?: 0
}
