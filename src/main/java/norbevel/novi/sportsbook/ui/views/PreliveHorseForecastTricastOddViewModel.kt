/*
 * Pairs a nullable BetItem with fixed color resource ids and a hidden caption, styling odds for
 * horse forecast and tricast selections.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.BetItem

/**
 * Equality and hashCode use only betItem.
 */
data class PreliveHorseForecastTricastOddViewModel (override val betItem: BetItem?) : OddViewModel {
    override val backgroundColor: Int = R.color.selector_odd_view_forecast_tricast_popup
    override val captionColor: Int = R.color.selector_odd_text_light
    override val oddColor: Int = R.color.selector_odd_view_text_forecast_tricast_popup
    override val hideCaption: Boolean = true
}
