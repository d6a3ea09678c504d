/*
 * Pairs a nullable BetItem with the light prelive colors and a hidden caption; it matches
 * PreliveOddViewModel except that hideCaption is true.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.BetItem

data class PreliveHorseOddViewModel (override val betItem: BetItem?) : OddViewModel {
    override val backgroundColor: Int = R.color.selector_odd_view_light
    override val captionColor: Int = R.color.selector_odd_text_light
    override val oddColor: Int = R.color.selector_odd_view_text_live
    override val hideCaption: Boolean = true
}
