/*
 * Pairs a nullable BetItem with top-games color resources: its own background and caption colors,
 * the same odd text color as the other prelive models, and a visible caption.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.BetItem

data class PreliveOddViewModelTopGames (override val betItem: BetItem?) : OddViewModel {
    override val backgroundColor: Int = R.color.selector_odd_view_light_top
    override val captionColor: Int = R.color.selector_odd_view_text_pre_live
    override val oddColor: Int = R.color.selector_odd_view_text_live
    override val hideCaption: Boolean = false
}
