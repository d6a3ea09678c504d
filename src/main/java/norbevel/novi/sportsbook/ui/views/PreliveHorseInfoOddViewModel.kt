/*
 * Pairs a nullable BetItem with fixed color resource ids and a hidden caption; it differs from the
 * forecast/tricast variant only in its background.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.BetItem

data class PreliveHorseInfoOddViewModel (override val betItem: BetItem?) : OddViewModel {
    override val backgroundColor: Int = R.color.selector_odd_view_horse_info
    override val captionColor: Int = R.color.selector_odd_text_light
    override val oddColor: Int = R.color.selector_odd_view_text_forecast_tricast_popup
    override val hideCaption: Boolean = true
}
