package norbevel.novi.sportsbook.jobs

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.fragments.LiveEventFragment
import norbevel.novi.sportsbook.fragments.LivePageFragment
import norbevel.novi.sportsbook.fragments.SearchFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.SearchSelection
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.signalr.client.ConnectionState
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/** Jobs 26, 31 and 35: the live page, the live event page (from a tap on its row) and search. */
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

    /** Opens the live page with a tap on its tab and waits for Athens with the price of its home win. */
    private fun livePage(home: HomeScreen): RecyclerView {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // taps in the first 2 s are ignored
        home.findViewById<View>(R.id.livePage).performClick()
        var list: RecyclerView? = null
        app.waitFor("Athens and its prices on the live page") {
            list = (app.shownPage(home) as? LivePageFragment)?.view?.findViewById(R.id.recyclerView)
            list?.let { listTexts(it) }?.let { "Athens" in it && "2.10" in it } == true
        }
        return list!!
    }

    @Test
    fun livePageShowsTheEventsInPlay() {
        livePage(app.start())
    }

    @Test
    fun aGoalOnTheLivePageMarksTheTeamThatScored() {
        val list = livePage(app.start())
        val match = app.backend.events.first { it.home == "Athens" }   // in play, 1 - 0
        app.waitFor("the page to listen to the events in play") {
            app.backend.watching("${app.backend.liveInPlayGroupId}-${match.competition.sport.id}", "LIVE_EVENTS_IN_PLAY")
        }
        Thread.sleep(3000)   // a channel takes no update in its first 2 s
        app.backend.setScore(match.id, 2, 0)
        fun marker(id: Int) = generateSequence(app.findText(list.also { listTexts(it) }, "Athens")) { it.parent as? View }
            .firstNotNullOfOrNull { it.findViewById<View>(id) }
        app.waitFor("the goal marker beside Athens") { marker(R.id.goalHome)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, marker(R.id.goalAway)?.visibility)
    }

    @Test
    fun liveEventPageShowsTheEvent() {
        val home = app.start()
        app.tap(livePage(home).also { listTexts(it) }, "Athens")   // laid out anew: the last reply may have rebound its rows
        app.waitFor("the event's header under its league and its open match result") {
            (app.shownPage(home) as? LiveEventFragment)?.view?.let { app.texts(it).containsAll(listOf("Greece - First Division", "Piraeus", "3.40")) } == true
        }
    }

    @Test
    fun aLiveEventThatFailsToLoadStopsLoading() {
        val home = app.start()
        val list = livePage(home).also { listTexts(it) }
        app.backend.stop()   // the connection drops before the event is asked for
        app.tap(list, "Athens")
        app.waitFor("the event page to stop loading") {
            (app.shownPage(home) as? LiveEventFragment)?.view?.findViewById<View>(R.id.activityLiveEventLoading)?.visibility == View.GONE
        }
    }

    @Test
    fun aLiveEventOpenedAfterTheHubGaveUpGetsItsPriceChanges() {
        val home = app.start()
        val list = livePage(home).also { listTexts(it) }
        // the site's hubs are out for longer than the hub tries to reconnect (30 s): it gives up and closes
        val hub = WebSocketManager.shared(HubType.cacheSB)
        val first = hub.hubConnection
        app.backend.hubsDown = true
        app.waitFor("the hub to give up", 60_000) { hub.hubConnection.let { it !== first && it?.state == ConnectionState.Disconnected } }
        // the hubs are back, and she opens a live event: its price changes reach the page
        app.backend.hubsDown = false
        app.tap(list, "Athens")
        var page: View? = null
        app.waitFor("the event page") { page = (app.shownPage(home) as? LiveEventFragment)?.view; page?.let { "3.40" in listTexts(it) } == true }
        val match = app.backend.events.first { it.home == "Athens" }
        app.waitFor("the page to listen to the event") { app.backend.watching("event-${match.id}", "EVENT") }
        Thread.sleep(3000)   // a channel takes no update in its first 2 s
        app.backend.setPrice(match.markets[0].selections[0].id, 2.50)
        app.waitFor("the new price") { "2.50" in listTexts(page!!) }
    }

    @Test
    fun aBetOnTheLiveEventShowsUnderItsOpenTabWithItsCashOutOffer() {
        val anna = app.backend.addUser("anna", "secret", "Anna", 50.0)
        val pick = app.backend.events.first { it.home == "Athens" }.markets[0].selections[0]
        app.backend.addBet(anna, pick, 10.0)
        app.backend.addBet(anna, app.backend.events.first { it.home == "Salonica" }.markets[0].selections[0], 10.0)   // on another event
        val home = app.logInAtHome()
        app.tap(livePage(home).also { listTexts(it) }, "Athens")
        var page: View? = null
        app.waitFor("the event's Open tab") { page = (app.shownPage(home) as? LiveEventFragment)?.view; page?.let { "Open (1)" in listTexts(it) } == true }
        app.tap(page!!, "Open (1)")
        app.waitFor("the bet on this event under its type and stake, and its offer") { listTexts(page!!).let { "Single, €10.00" in it && "€9.50" in it && "Salonica" !in it } }

        // the site moves the pick's price once the page listens to its market: the offer follows without a tap
        app.waitFor("the page to listen to the pick's market") { app.backend.watching(pick.market.id.toString(), "MARKET") }
        Thread.sleep(3000)   // a channel takes no update in its first 2 s
        app.backend.setPrice(pick.id, 2.50)
        app.waitFor("the new offer") { "€7.98" in listTexts(page!!) }

        // cashed out in full: the button reads what was paid, then the app acknowledges and the bet leaves the tab
        app.tap(page!!, "€7.98")
        app.waitFor("the confirming button") { "Confirm" in listTexts(page!!) }
        app.tap(page!!, "Confirm")
        app.waitFor("the button to read what was paid") { "Cashed out, €7.98" in listTexts(page!!) }
        app.waitFor("the bet to leave the Open tab") { "Single, €10.00" !in listTexts(page!!) }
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

    @Test
    fun aSpokenSearchListensInTheSearchScreenAlone() {
        val home = app.start()
        // the user has let the app record audio, and the device has a speech recognition service
        val device = RuntimeEnvironment.getApplication()
        shadowOf(device).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = ComponentName("com.example.voice", "com.example.voice.RecognizerService")
        shadowOf(device.packageManager).apply {
            addServiceIfNotPresent(service)
            addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        }
        home.findViewById<View>(R.id.toolbarImgSearch).performClick()
        val search = app.page<SearchFragment>(home)
        app.waitFor("the search screen") { search.binding != null }
        app.clearScreens()
        search.binding!!.searchBtnSpeech.performClick()
        val button = search.binding!!.searchBtnSpeech
        val pulse = search.binding!!.searchPulseLayout.let { layout -> (0 until layout.childCount).map(layout::getChildAt).first { it !== button } }
        assertTrue("the pulse shows around the button", pulse.visibility == View.VISIBLE && pulse.layoutParams.width > button.layoutParams.width)
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(
            Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Hill")) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // the words follow the cleared field: sent once they settle
        app.waitFor("the event found") { "River Side" in listTexts(search.binding!!.searchRcv) }
        assertNull("no second recognizer's screen", shadowOf(device).nextStartedActivity)
    }
}
