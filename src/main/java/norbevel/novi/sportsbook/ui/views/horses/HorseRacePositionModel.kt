/*
 * Holds one position button's caption, colors and state; enabled and alpha derive from state, e.g.
 * STATE_DISABLE gives isEnabled false and alpha 0.5, STATE_SELECTED gives true and 1.0.
 */
package norbevel.novi.sportsbook.ui.views.horses

import androidx.annotation.ColorRes
import norbevel.novi.sportsbook.R

data class HorseRacePositionModel(
    val caption: String = "",
    var state: HorseRaceButtonState = HorseRaceButtonState.STATE_ENABLE,
    @ColorRes val captionColor: Int = R.color.selector_horse_race_position_view_text,
    @ColorRes val backgroundColor: Int = R.color.selector_horse_race_position_view,
    var isSelected: Boolean = false
) {
    val isEnabled: Boolean get() = state != HorseRaceButtonState.STATE_DISABLE
    val alpha: Float get() = if (state == HorseRaceButtonState.STATE_DISABLE) 0.5f else 1.0f
}
