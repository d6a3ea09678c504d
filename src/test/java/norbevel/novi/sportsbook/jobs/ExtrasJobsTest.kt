/*
 * Exercises flows reached outside the main tabs: the league prediction game, the bet request sheet
 * sent to support chat, and messages to a paired watch. Tests share one AppRun and a user added to
 * its backend when the test object is built. The bet request sheet is a Compose screen, so it is
 * driven through semantics nodes found by app.find, calling their SetText and OnClick actions
 * instead of clicking views. stop() clears the stubbed watch and chat state before stopping the
 * app, so neither a pairing nor a chat visitor leaks into the next test.
 */
package norbevel.novi.sportsbook.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.huawei.wearengine.device.Device
import com.huawei.wearengine.device.DeviceClient
import com.huawei.wearengine.p2p.P2pClient
import java.time.Duration
import java.time.LocalDate
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestFragment
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.NoviLeagueMainActivity
import norbevel.novi.sportsbook.fragments.LivePageFragment
import norbevel.novi.sportsbook.fragments.PreLiveEventFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.chat.Chat
import zendesk.chat.ChatLog
import zendesk.chat.ObservationScope

/** Jobs 45, 50 and 59: the NoviLeague native game, the bet request sheet, messages to a paired watch. */
@RunWith(RobolectricTestRunner::class)
class ExtrasJobsTest {

    private val app = AppRun()
    /**
     * Added while the test object is built, before any screen starts, so every login in these
     * tests finds this user. The user's starting balance is 50.
     */
    private val anna = app.backend.addUser("anna", "secret", "Anna", 50.0)

    @After
    fun stop() {
        // The bonded watch devices and the chat identity are cleared before the app stops, so the
        // next test starts with neither.
        DeviceClient.reset()
        Chat.resetIdentity()
        app.stop()
    }

    /** Starts the app from the splash screen and returns the home screen it opens. */
    private fun home(): HomeScreen = app.start().also { app.clearScreens() }

    /** Lays out [view] on a phone-sized screen. */
    private fun layOut(view: View) {
        // A single fixed 1080 by 1920 pass on the given view. Its children are laid out by their
        // parents during this pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun logIn() {
        app.logIn()
        // Drops the activity starts recorded during login, so later checks of started screens see
        // only what the test itself triggers.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    @Test
    fun aNoviLeaguePredictionReachesTheGameAndShowsAnswered() {
        // match keeps the backend's question record, with its outcomes and a map of picks per user
        // name, for the checks below.
        val match = app.backend.addLeagueQuestion("First Division", "Athens", "Piraeus", LocalDate.of(2026, 12, 20))
        home()
        logIn()
        // Launched after login, so the league screen loads questions for a logged-in user.
        val league = app.launch(NoviLeagueMainActivity::class.java)
        app.waitFor("the round's question") { "Piraeus" in app.texts(league) }
        assertTrue("NoviLeague" in app.texts(league))

        // firstOdd picks the first outcome. The assertion below compares the stored pick with
        // outcomes[0].first.
        league.findViewById<View>(R.id.firstOdd).performClick()

        app.waitFor("the pick at the game") { match.picks["anna"] != null }
        assertEquals(match.outcomes[0].first, match.picks["anna"])
        // The game's answered marker becomes VISIBLE only after the pick has been accepted.
        app.waitFor("the question shown answered") { league.findViewById<View>(R.id.gameAnswered).visibility == View.VISIBLE }
    }

    @Test
    fun aGuestLogsInFromTheLeagueScreenToGetTheQuestions() {
        app.backend.addLeagueQuestion("First Division", "Athens", "Piraeus", LocalDate.of(2026, 12, 20))
        home()
        // Opened as a guest, the screen shows the league's info text but must not show the
        // question's teams.
        val league = app.launch(NoviLeagueMainActivity::class.java)
        app.waitFor("the league's info for a guest") { "NoviLeague" in app.texts(league) }
        assertTrue("Piraeus" !in app.texts(league))

        league.findViewById<View>(R.id.loginBtn).performClick()
        app.waitFor("the login dialog") { league.supportFragmentManager.findFragmentByTag("LoginDialog")?.view != null }
        // After the dialog's login, the same league screen must show the question without being
        // reopened.
        app.submitLogin(league.supportFragmentManager.findFragmentByTag("LoginDialog")!!.requireView())

        app.waitFor("the round's question") { "Piraeus" in app.texts(league) }
    }

    @Test
    fun aBetRequestAboutATopMatchGoesToSupportAsTheUser() {
        // Reset at the start as well, so the visitor email checked at the end comes from this
        // test's login alone.
        Chat.resetIdentity()
        var chat: List<ChatLog> = emptyList()
        // The observer copies the chat logs on every state change, so the sent message can be read
        // afterwards.
        Chat.providers()!!.chatProvider().observeChatState(ObservationScope()) { chat = it.chatLogs }
        val home = home()
        logIn()
        // Opens the form directly. It appears as a fragment on home under BetRequestFragment.TAG.
        ActivityRouter.gotoBetRequestForm(home)
        // A lambda rather than a value, so each app.find reads the sheet's current view after it
        // recomposes.
        val sheet = { home.supportFragmentManager.findFragmentByTag(BetRequestFragment.TAG)?.view }

        val request = "Both teams to score in each half, please"
        // The request field is the node that accepts SetText. The text is typed by calling that
        // action.
        app.find(sheet, "the request field") { n, _ -> SemanticsActions.SetText in n.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(request))
        // The match box is the node that carries a ToggleableState. Clicking it brings up the
        // match choices.
        app.find(sheet, "the match box") { n, _ -> SemanticsProperties.ToggleableState in n.config }
            .config[SemanticsActions.OnClick].action!!()
        app.find(sheet, "the top match") { n, t -> "Salonica - Larissa" in t && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!()
        // Waits until Send has no Disabled property and the chosen match is listed, so the click
        // is not lost on a disabled button.
        app.find(sheet, "the send button with the match chosen") { n, t ->
            t == "Send" && n.config.getOrNull(SemanticsProperties.Disabled) == null && app.nodes(sheet()!!).any { "Salonica - Larissa" in it.second }
        }.config[SemanticsActions.OnClick].action!!()

        app.find(sheet, "the sent page") { _, t -> t == "Your request has been sent." }
        val salonica = app.backend.events.first { it.home == "Salonica" }
        // single() asserts that exactly one message reached the chat.
        val sent = chat.filterIsInstance<ChatLog.Message>().single().message
        // The message starts with the typed request and a newline, and then names the match and
        // its event id after #.
        assertTrue(sent, sent.startsWith("$request\n"))
        assertTrue(sent, "Salonica - Larissa" in sent && "#${salonica.id}" in sent)
        // The chat visitor's email is the logged-in user's, showing that the request went as that
        // user.
        assertEquals("anna@mail.test", Chat.providers()!!.profileProvider().visitorEmail)
    }

    /** The first view under [view] that shows [text] or has the id [id], once [view] is laid out. */
    private fun shown(view: View, text: String? = null, id: Int = 0): View? {
        // Laid out first, so list rows exist and isShown reflects the measured tree.
        layOut(view)
        // Searches depth first. A view matches if it is shown and either has the id or is a
        // TextView whose text equals text exactly. With id left at 0, matching effectively rests
        // on the text.
        fun find(v: View): View? = v.takeIf { it.isShown && (it.id == id || text != null && (it as? TextView)?.text?.toString() == text) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(view)
    }

    @Test
    fun aGuestAsksForABetOnAnEventLogsInAndSearchesTheMatchesOfTheWordTyped() {
        val home = home()
        // Opens the pre-live page of the event whose home team is Salonica.
        ActivityRouter.gotoPreliveEventScreen(home, app.backend.events.first { it.home == "Salonica" }.id)
        var markets: View? = null
        // markets is kept from the poll, so later searches reuse the list that showed the Bet
        // Request tab.
        app.waitFor("the event's tabs") { markets = (app.shownPage(home) as? PreLiveEventFragment)?.view?.findViewById(R.id.preliveEventMainRcv); markets?.let { shown(it, "Bet Request") } != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // taps in the first 2 s are ignored
        var tab = shown(markets!!, "Bet Request")!!
        // The label itself may have no click listener, so the loop climbs to the nearest parent
        // that has one.
        while (!tab.hasOnClickListeners()) tab = tab.parent as View
        tab.performClick()
        app.waitFor("the bet request button") { shown(markets!!, id = R.id.betRequestButton) != null }
        // For a guest, this button leads to the login dialog first, and the sheet opens after
        // login.
        shown(markets!!, id = R.id.betRequestButton)!!.performClick()
        app.waitFor("the login dialog") { home.supportFragmentManager.findFragmentByTag("LoginDialog")?.view != null }
        app.submitLogin(home.supportFragmentManager.findFragmentByTag("LoginDialog")!!.requireView())

        // the sheet opens on the event's match ticked; unticked and ticked again, it searches others
        val sheet = { home.supportFragmentManager.findFragmentByTag(BetRequestFragment.TAG)?.view }
        // Waits for the event's match text before touching the box.
        app.find(sheet, "the event's match") { _, t -> "Salonica - Larissa" in t }
        // Clicks the box while it is On, to untick it, and then while it is Off, to tick it again.
        // Each click waits for its state first, so the two clicks never race a recomposition.
        for (state in listOf(ToggleableState.On, ToggleableState.Off)) app.find(sheet, "the match box $state") { n, _ ->
            n.config.getOrNull(SemanticsProperties.ToggleableState) == state
        }.config[SemanticsActions.OnClick].action!!()
        // The search field is a SetText node found while no Send button is shown, which tells it
        // apart from the request field.
        app.find(sheet, "the search field") { n, _ -> SemanticsActions.SetText in n.config && app.nodes(sheet()!!).none { it.second == "Send" } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Hill"))

        // a live match, which the top matches don't list
        app.find(sheet, "the match found") { n, t -> "River Side - Hill Park" in t && SemanticsActions.OnClick in n.config }
    }

    @Test
    fun loggingInTellsThePairedWatch() {
        // Bonds a stub watch with the id watch-1 before the app starts, so the app finds a paired
        // device.
        DeviceClient.bond(Device("Watch", "watch-1", true))
        home()
        logIn()

        app.waitFor("the login message on the watch") { P2pClient.RECEIVED.isNotEmpty() }
        // single() asserts that exactly one message went to the watch.
        val message = P2pClient.RECEIVED.single()
        // Each received entry is recorded as the device id, a fixed receiver name and then the
        // JSON payload. A LOGIN message must open the payload, and the payload must name the user.
        assertTrue(message, message.startsWith("watch-1 / com.decouple.velbetec: {\"type\":\"LOGIN\""))
        assertTrue(message, "anna" in message)
    }

    @Test
    fun aLiveGameMadeFavouriteIsSentToThePairedWatch() {
        DeviceClient.bond(Device("Watch", "watch-1", true))
        val home = home()
        // Switches to the live tab, as a tap on the bottom navigation would.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.livePage
        var row: View? = null
        app.waitFor("Athens on the live page") {
            // Each poll lays out the list so its rows exist, then keeps the first row whose texts
            // include Athens.
            val list = (app.shownPage(home) as? LivePageFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            list?.let { layOut(it) }
            row = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { "Athens" in app.texts(it) } }
            row != null
        }
        // Idles three seconds of simulated time to get past the guard on early taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        row!!.findViewById<View>(R.id.favouriteImgContainer).performClick()

        app.waitFor("the favourites on the watch") { P2pClient.RECEIVED.isNotEmpty() }
        val athens = app.backend.events.first { it.home == "Athens" }.id
        // The exact payload: a FAVORITE message whose data is a list holding only the Athens
        // event's id.
        assertEquals("watch-1 / com.decouple.velbetec: {\"type\":\"FAVORITE\",\"data\":[$athens]}", P2pClient.RECEIVED.single())
    }
}
