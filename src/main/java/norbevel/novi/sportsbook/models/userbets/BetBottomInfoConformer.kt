/*
 * Holds a bet's issue date, placement time and id, and derives the notification bell's visibility,
 * icon and opacity from betNotificationEnabled.
 */
package norbevel.novi.sportsbook.models.userbets

import android.view.View
import norbevel.novi.sportsbook.R

data class BetBottomInfoConformer(
    @JvmField val dateIssued: String,
    @JvmField val placementUnixDate: Long?,
    @JvmField val idIssued: Int?,
    @JvmField var betNotificationEnabled: Boolean
){
    /**
     * These values are computed once at construction, so later assigning betNotificationEnabled
     * leaves them stale.
     */
    val betNotificationMarkVisibility = if (betNotificationEnabled) View.VISIBLE else View.GONE
    val bellIcon = if (betNotificationEnabled)
        R.drawable.ic_bell
    else
        R.drawable.ic_bell_outlined

    /**
     * Example: disabled gives GONE, the outlined bell and 0.5f opacity.
     */
    val bellOpacity = if (betNotificationEnabled) 1f else 0.5f
}
