/*
 * Styles live odds in the same way as the in-play style. Because this is a data class, its
 * generated equals and hashCode look only at betItem.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R

import novi.norbevel.library.sportsbook.internal.models.BetItem

data class LiveOddViewModel(
    override val betItem: BetItem?
) : OddViewModel {
    override val hideCaption: Boolean = false
    override val backgroundColor: Int = R.color.selector_odd_view_dark
    override val captionColor: Int = R.color.betTextLiveNormal
    override val oddColor: Int = R.color.selector_odd_view_text_live_brighter
}
