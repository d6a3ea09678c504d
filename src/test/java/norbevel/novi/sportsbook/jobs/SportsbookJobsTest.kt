package norbevel.novi.sportsbook.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.LiveEventFragment
import norbevel.novi.sportsbook.fragments.LivePageFragment
import norbevel.novi.sportsbook.fragments.SearchFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 26, 31 and 35: the live page, the live event page and search. */
@RunWith(RobolectricTestRunner::class)
class SportsbookJobsTest {

    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /** Lays out [list] (a list or a page) on a phone-sized screen and returns its texts. */
    private fun listTexts(list: View): String {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return app.texts(list).joinToString()
    }

    @Test
    fun livePageShowsTheEventsInPlay() {
        val home = app.start()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.livePage
        app.waitFor("Athens on the live page") {
            val list = (app.shownPage(home) as? LivePageFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            list != null && listTexts(list).let { "Athens" in it && "2,10" in it }   // its match result's odds
        }
    }

    @Test
    fun liveEventPageShowsTheEvent() {
        val home = app.start()
        ActivityRouter.gotoLiveEventScreen(home, app.backend.events.first { it.home == "Athens" }.id)
        app.waitFor("the event's header and its open match result") {
            (app.shownPage(home) as? LiveEventFragment)?.view?.let { listTexts(it).let { t -> "Piraeus" in t && "3,40" in t } } == true
        }
    }

    @Test
    fun searchFindsTheEventsByNameAndOpensTheOneTapped() {
        val home = app.start()
        home.findViewById<View>(R.id.toolbarImgSearch).performClick()
        val search = app.page<SearchFragment>(home)
        app.waitFor("the search screen") { search.binding != null }
        search.binding!!.searchView.setQuery("Hill", true)
        app.waitFor("the event found") { "River Side" in listTexts(search.binding!!.searchRcv) }
        val match = app.backend.events.first { it.home == "River Side" }
        val row = search.binding!!.searchRcv.getChildAt(0)
        val start = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm").withZone(ZoneId.systemDefault()).format(Instant.parse(match.startTime))
        assertEquals(start, row.findViewById<TextView>(R.id.search_item_time_txt).text.toString())

        // the match is in play: its live page opens
        row.performClick()
        app.waitFor("the live event's page") { (app.shownPage(home) as? LiveEventFragment)?.view?.let { "Hill Park" in app.texts(it) } == true }
    }
}
