/*
 * Event header contract; the notification icon is visible only when hasNotificationList is true,
 * so null hides it.
 */
package norbevel.novi.sportsbook.models

import android.view.View

interface IEventHeaderModel {
    /**
     * The away name may be null, so a header can carry one name alone.
     */
    val homeAwayNames: Pair<String, String?>?
    val tooltipText: List<String>?
    val league: String?
    var dropdownEventsCount: Int?
    val hasNotificationList: Boolean?
    val notificationImageVisibility: Int
        get() = if (hasNotificationList == true) View.VISIBLE else View.GONE
    val regionImageUrl: String?
    fun clone() : IEventHeaderModel
}
