/*
 * Checks the bet radio data factory against a two-day schedule. It covers the tab names, one day's
 * shows picked by index and the starting tab position. The morning item appears on both days, so
 * only the order of the items tells the two lists apart.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.betRadio.BetRadioServiceInfo
import novi.norbevel.library.sportsbook.internal.models.betRadio.DayScheduleInfo
import novi.norbevel.library.sportsbook.internal.models.betRadio.DayScheduleItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bet radio screen's day tabs and shows come from the service info's schedule. */
@RunWith(RobolectricTestRunner::class)
class BetRadioDataFactoryTest {

    private val factory = BetRadioDataFactory()
    private val morning = DayScheduleItem("09:00", "Morning show", "News")
    private val evening = DayScheduleItem("21:00", "Evening show", "Results")
    /**
     * The second day has no name and lists evening before morning, so the test can see that the
     * schedule's order is kept.
     */
    private val info = BetRadioServiceInfo(
        schedule = arrayListOf(
            DayScheduleInfo("Day one", listOf(morning)),
            DayScheduleInfo(null, listOf(evening, morning))
        )
    )

    @Test
    fun tabsAndShowsFollowTheSchedule() {
        // A null day name becomes an empty tab label; the day is not dropped.
        assertEquals(listOf("Day one", ""), factory.getDayNames(info))
        assertEquals(listOf(evening, morning), factory.getSelectedDaySchedule(info, 1))
        // Index 2 is past the two days and gives an empty list, not an exception.
        assertEquals(emptyList<Any>(), factory.getSelectedDaySchedule(info, 2))
        // A null service info also gives an empty list of names.
        assertEquals(emptyList<String>(), factory.getDayNames(null))
        // Neither tab is named after a weekday, so today is not found and the first tab is used.
        assertEquals(0, factory.getCurrentDatePosition(info))
    }
}
