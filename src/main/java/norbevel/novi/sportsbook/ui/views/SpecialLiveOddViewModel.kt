/*
 * Odd view model for special live bets: wraps a BetItem and fixes its background, caption and odd
 * color resources, with the caption shown.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.BetItem

data class SpecialLiveOddViewModel(
    override val betItem: BetItem?
) : OddViewModel {
    override val backgroundColor = R.color.selector_odd_view_dark
    override val captionColor = R.color.betTextLiveNormal
    override val oddColor = R.color.selector_odd_view_text_live_brighter
    override val hideCaption = false
}
