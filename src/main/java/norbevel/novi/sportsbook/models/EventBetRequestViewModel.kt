package norbevel.novi.sportsbook.models

import androidx.annotation.ColorRes

/**
 * The bet request row at the end of an event's markets; only its title colour changes.
 */
data class EventBetRequestViewModel(@ColorRes val textColorRes: Int)
