/*
 * Holds the header data for an event row: league, team names and badges, times, and colours that
 * switch on isSpecialMatchHeader. It implements both the header model and its theme interface, so
 * one object feeds both text and styling.
 */
package norbevel.novi.sportsbook.models

import android.view.View
import norbevel.novi.sportsbook.R

data class EventHeaderModel(
        override val league: String?,
        override val homeAwayNames: Pair<String, String>?,
        override val tooltipText: List<String>?,
        override var dropdownEventsCount: Int? = 0,

        var analyticsURL: String? = "",

        var startTime: String? = "",

        override val hasNotificationList: Boolean?,

        var date: String? = "",

        val homeBadge: Int,

        val awayBadge: Int,

        val homeBadgeUrl: String,

        val awayBadgeUrl: String,

        override val regionImageUrl: String,

        val isSpecialMatchHeader: Boolean = false,

        val eventSysName : String? = ""

) : IEventHeaderModel, IEventHeaderModelTheme {

    /**
     * copy() makes a shallow copy, so the two instances share the Pair and List references.
     */
    override fun clone(): IEventHeaderModel {
        return this.copy()
    }

    /**
     * Special match headers use white text on a transparent background; normal headers use the
     * primary dark text colour on white.
     */
    override val textColor: Int
        get() = if (isSpecialMatchHeader) {
            R.color.white
        } else {
            R.color.colorPrimaryDarkText
        }

    /**
     * Worked out once, on first access. A badge of 0 means none, so both teams need a nonzero
     * badge. INVISIBLE hides the badges but keeps their space, so the layout does not shift.
     */
    val badgeVisibility: Int by lazy {
        if (homeBadge != 0 && awayBadge != 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    override val timeBackgroundColor: Int
        get() = if (isSpecialMatchHeader) {
            R.color.dove_gray
        } else {
            R.color.grey_light_slight_trans
        }

    override val backgroundColor: Int
        get() = if (isSpecialMatchHeader) {
            R.color.transparent
        } else {
            R.color.white
        }
}
