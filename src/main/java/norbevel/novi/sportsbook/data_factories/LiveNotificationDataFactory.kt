/*
 * Holds the parsed live-notification selections and builds the rows that display them. It also
 * reports toggles back to the caller through onToggle. parseResponse replaces the stored list, and
 * getViewItems places that list between a title row and a close-button row. Each selection gets a
 * toggle callback that reads the stored list at the moment it fires.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LiveNotificationButtonText
import norbevel.novi.sportsbook.models.LiveNotificationSelection
import norbevel.novi.sportsbook.models.LiveNotificationTitleText
import novi.norbevel.library.sportsbook.internal.models.EventNotification

class LiveNotificationDataFactory(
    private val onToggle: (Sequence<String>) -> Unit
) {
    /**
     * Starts empty, so until a response is parsed getViewItems adds only the title and button
     * rows.
     */
    private var notificationsList: List<LiveNotificationSelection> = ArrayList()

    fun getViewItems(): (MutableList<Any>) -> MutableList<Any> = { list ->
        list.add(LiveNotificationTitleText(R.string.liveNotificationsTitleText))
        list.addAll(notificationsList)
        list.add(LiveNotificationButtonText(R.string.daily_coupon_odds_picker_close_text))
        list
    }

    /**
     * Also reports whether any parsed notification is selected, and reports false for an empty
     * collection.
     */
    fun parseResponse(setHasActiveNotifications: (Boolean) -> Unit): (Collection<EventNotification>) -> Unit = { data ->
        notificationsList = data.map { currentItem ->
            LiveNotificationSelection(
                currentItem.text,
                currentItem.isSelected,
                currentItem.sysName,
                toggleItem(onToggle)
            )
        }
        setHasActiveNotifications(notificationsList.any { it.isChecked })
    }

    // Reports the sys names of all checked notifications, the toggled one in its new state, whenever an item is toggled
    private fun toggleItem(onToggle: (Sequence<String>) -> Unit): (LiveNotificationSelection) -> Unit = { toggled ->
        onToggle(notificationsList.asSequence().map { if (it.sysname == toggled.sysname) toggled else it }.filter { it.isChecked }.mapNotNull { it.sysname })
    }
}
