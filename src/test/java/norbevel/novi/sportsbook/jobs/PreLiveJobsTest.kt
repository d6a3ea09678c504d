/*
 * Checks the pre-live page, the pre-live event page and the bet slip against the in-process
 * backend in `app`. `eventPage` is the shared entry point: it finds an event's row on the pre-live
 * page, taps it, and waits for the event page's list to show "Match result" with a selection's
 * price. The tests then tap odds, market titles, the statistics icon or the bet builder switch.
 * They check both the screen text and backend state: the session's slip, bet builder event and
 * stake amounts, and the user's open bets. Each tap first moves the clock past the taps guard.
 * Screen texts are matched after `laidOut`, so rows bound after a reply are counted.
 */
package norbevel.novi.sportsbook.jobs

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.dialogs.StatisticsSheet
import norbevel.novi.sportsbook.fragments.BetSlipFragment
import norbevel.novi.sportsbook.fragments.PreLiveEventFragment
import norbevel.novi.sportsbook.fragments.PreLivePageFragment
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.managers.BetSlipManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import standin.BackendStandIn
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Jobs 27 and 32: the pre-live page and the pre-live event page (from a tap on its row: markets, statistics, bet
 * builder); 65: a price change in the backend reaches the open event page through the cache hub's `sendChange`.
 */
@RunWith(RobolectricTestRunner::class)
class PreLiveJobsTest {

    /**
     * A fresh app run and backend per test; `stop` ends it after each test.
     */
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /** Lays out [list] on a phone-sized screen and returns it. */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        // An exact 1080×4000 px layout makes the list bind and place the rows that fit, so their
        // texts can be read.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** A price as the site writes it for a user of decimal odds. */
    private fun odds(price: Double) = "%.2f".format(Locale.ROOT, price)

    @Test
    fun preLivePageShowsTheTopBets() {
        // a match two days on reads its day before its time
        val later = LocalDate.now(ZoneOffset.UTC).plusDays(2)
        // A new match in the second competition, two days after today's UTC date, kicking off at
        // 18:30 UTC.
        app.backend.addEvent(app.backend.competitions[1], "East End", "West End", "${later}T18:30:00Z", false, listOf(2.0, 3.0, 4.0))
        // The start as the page should show it: English weekday abbreviation, day/month, then
        // "18:30".
        val start = DateTimeFormatter.ofPattern("EEE dd/MM", Locale.ENGLISH).format(later) + " 18:30"
        val home = app.start()
        // Done when the page shows both the "Salonica" text and the new match's start.
        app.waitFor("Salonica and the later match's start on the pre-live page") {
            val list = (app.shownPage(home) as? PreLivePageFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            list != null && app.texts(laidOut(list)).let { t -> t.any { "Salonica" in it } && start in t }
        }
    }

    /** Opens the pre-live event page of [event] with a tap on its row and waits for its market "Match result" with the price of [pick]. */
    private fun eventPage(home: HomeScreen, event: BackendStandIn.Event, pick: BackendStandIn.Selection): RecyclerView {
        var page: RecyclerView? = null
        // The event's home team name marks its row; waits for the page to show it.
        app.waitFor("${event.home} on the pre-live page") {
            page = (app.shownPage(home) as? PreLivePageFragment)?.view?.findViewById(R.id.recyclerView)
            page?.let { app.texts(laidOut(it)).contains(event.home) } == true
        }
        app.tap(laidOut(page!!), event.home)   // laid out anew: the last reply may have rebound its rows
        var list: RecyclerView? = null
        app.waitFor("the event's markets") {
            // Done only once the event page is shown and its list has the market title and the
            // pick's price, formatted as `odds` does (e.g. 2.0 → "2.00").
            list = (app.shownPage(home) as? PreLiveEventFragment)?.view?.findViewById(R.id.preliveEventMainRcv)
            list?.let { app.texts(laidOut(it)).containsAll(listOf("Match result", odds(pick.price))) } == true
        }
        return list!!
    }

    @Test
    fun aSelectionOnThePreLiveEventPageGoesToTheBetSlip() {
        val event = app.backend.events[1]
        val pick = event.markets[0].selections[0]
        val list = eventPage(app.start(), event, pick)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))    // SafeClickListener ignores taps in the clock's first 2 s
        var button = app.findText(list, odds(pick.price))!!
        // The price text itself may have no click listener; climbing parents reaches the view that
        // takes the tap.
        while (!button.hasOnClickListeners()) button = button.parent as View
        button.performClick()
        // Both the app's local slip (one selection) and the backend session's slip must hold the
        // pick.
        app.waitFor("the selection in the slip") { BetSlipManager.getBetSlipSelectionsSize() == 1 }
        app.waitFor("the stand-in's slip") { synchronized(app.backend) { app.backend.sessions.values.any { it.slip == listOf(pick) } } }
    }

    @Test
    fun aPriceChangeReachesTheOpenEventPage() {
        val event = app.backend.events[1]
        val pick = event.markets[0].selections[0]
        val list = eventPage(app.start(), event, pick)
        // the hub passes on no change within 2 s of the page joining the event (its SocketSubscriber delay)
        val joined = System.currentTimeMillis()
        // Polls real time until 2.5 s have passed since the page opened, more than the hub's 2 s
        // delay.
        app.waitFor("the join's delay") { System.currentTimeMillis() - joined > 2500 }
        // The price 7.25 shows as "7.25" through `odds`.
        app.backend.setPrice(pick.id, 7.25)
        app.waitFor("the new price") { odds(7.25) in app.texts(laidOut(list)) }
    }

    /** Taps the odds reading [price] on [list], once its row takes taps. */
    private fun tapOdds(list: RecyclerView, price: Double) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))    // SafeClickListener ignores taps in the clock's first 2 s
        // Laid out first, so rows rebound by a reply can be found by their price text.
        var button = app.findText(laidOut(list), odds(price))!!
        while (!button.hasOnClickListeners()) button = button.parent as View
        button.performClick()
    }

    @Test
    fun aTapOnAMarketsTitleCollapsesThatMarketAlone() {
        // The first event with bet builder support has at least two markets here; the
        // destructuring takes its first two.
        val event = app.backend.events.first { it.betBuilderSupported }
        val (result, goals) = event.markets.take(2)
        val list = eventPage(app.start(), event, result.selections[0])
        // Taps the first market's caption text.
        app.tap(list, result.caption)
        // The first market's first price must go while the second market's first price stays.
        app.waitFor("the match result's odds hidden, both teams to score's still shown") {
            app.texts(laidOut(list)).let { t -> odds(result.selections[0].price) !in t && odds(goals.selections[0].price) in t }
        }
    }

    @Test
    fun theStatisticsIconOpensItsSheet() {
        val home = app.start()
        val event = app.backend.events[1]
        eventPage(home, event, event.markets[0].selections[0])
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))    // SafeClickListener ignores taps in the clock's first 2 s
        val page = app.shownPage(home) as PreLiveEventFragment
        // The header's analytics icon opens the statistics sheet; it counts once the sheet has its
        // web view.
        page.requireView().findViewById<View>(R.id.preliveHeaderAnalyticsImg).performClick()
        app.waitFor("the statistics sheet") {
            (page.childFragmentManager.findFragmentByTag(StatisticsSheet.TAG) as? StatisticsSheet)?.view?.findViewById<View>(R.id.statistics_web_view) != null
        }
    }

    @Test
    fun twoPicksOfABetBuilderEventArePlacedAsOneBet() {
        val anna = app.backend.addUser("anna", "secret", "Anna", 50.0)
        val event = app.backend.events.first { it.betBuilderSupported }
        val picks = event.markets.take(2).map { it.selections[0] }
        val home = app.logInAtHome()
        val list = eventPage(home, event, picks[0])
        // `first` throws if Anna has no session, so it is called only after the login above.
        fun session() = synchronized(app.backend) { app.backend.sessions.values.first { it.user === anna } }
        fun switch() = laidOut(list).findViewById<SwitchCompat>(R.id.betBuilderSwitch)

        switch().performClick()
        // Bet builder counts as on only when all three agree: the backend session's event, the
        // locally stored context id and the switch.
        app.waitFor("bet builder on") { session().betBuilder == event && NoviAccountStorage.shared.userSession?.betBuilderBetContextId == event.id && switch().isChecked }
        picks.forEachIndexed { i, pick ->
            tapOdds(list, pick.price)
            // After each tap the backend slip must equal the picks so far, in tap order, and the
            // local count must match.
            app.waitFor("pick ${i + 1} in the slip") { session().slip == picks.take(i + 1) && BetSlipManager.getBetSlipSelectionsSize() == i + 1 }
        }

        var slip: View? = null
        var bet: View? = null    // the bet builder's row: its price, stake field and keyboard
        app.waitFor("the bet builder's row") {
            slip = (home.supportFragmentManager.findFragmentByTag(BetSlipFragment.TAG) as? BetSlipFragment)?.view
            // Among the slip's rows, the bet builder's own row is the one holding a keypad.
            bet = slip?.findViewById<RecyclerView>(R.id.recyclerViewBetSlip)?.let { laidOut(it).children.firstOrNull { row -> row.findViewById<View>(R.id.betSlipSortKeyBoard) != null } }
            bet != null
        }
        // Tapping the price opens the row's keypad, and key 5 enters a stake of 5.
        bet!!.findViewById<View>(R.id.betSlipBetPrice).performClick()
        bet!!.findViewById<View>(R.id.keyboard_number_five).performClick()
        // The backend records the stake under "ACCUMULATOR", and the submit frame must become
        // clickable.
        app.waitFor("the stake") { session().amounts["ACCUMULATOR"] == 5.0 && slip!!.findViewById<View>(R.id.btnFrameSubmit).isClickable }
        slip!!.findViewById<View>(R.id.btnFrameSubmit).performClick()
        app.waitFor("one bet of both picks") { synchronized(app.backend) { anna.openBets.size == 1 } }
        assertEquals(picks, anna.openBets[0].items)
        // The single bet's price is the product of the two picks' prices, e.g. 2.0 × 1.8 = 3.6.
        assertEquals(picks[0].price * picks[1].price, anna.openBets[0].price, 1e-9)

        app.waitFor("the receipt") { home.getString(R.string.betslip_success_message_top) in app.texts(slip!!) }
        // Closing the receipt leaves the local slip empty before the switch is turned off.
        slip!!.findViewById<View>(R.id.btnKeepClose).performClick()
        app.waitFor("an empty slip") { BetSlipManager.getBetSlipSelectionsSize() == 0 }
        switch().performClick()
        // Off clears all three: the backend event, the stored context id and the switch.
        app.waitFor("bet builder off") { session().betBuilder == null && NoviAccountStorage.shared.userSession?.betBuilderBetContextId == null && !switch().isChecked }
    }

    @Test
    fun aPickOfAMatchWhoseIdHoldsTheBetBuilderMatchsIdAsksToClearTheSlip() {
        val anna = app.backend.addUser("anna", "secret", "Anna", 50.0)
        val event = app.backend.events.first { it.betBuilderSupported }
        // another match of the league, whose id holds the bet builder match's digits ("1" and its id)
        val other = synchronized(app.backend) {
            // The id is "1" followed by the bet builder event's id, e.g. 42 → 142, so its digits
            // hold the other id. Its market gets 143 and its selections 144–146.
            BackendStandIn.Event("1${event.id}".toInt(), event.competition, "Corfu", "Kavala", event.startTime, false).also { e ->
                e.markets += BackendStandIn.Market(e.id + 1, e, "SOCCER_MATCH_RESULT", "Match result").also { m ->
                    listOf("Corfu" to 2.45, "Draw" to 3.15, "Kavala" to 2.85).forEachIndexed { i, (caption, price) -> m.selections += BackendStandIn.Selection(e.id + 2 + i, m, "1X2"[i].toString(), caption, price) }
                }
                app.backend.events += e
            }
        }
        val pick = other.markets[0].selections[0]
        // Collected under their own lock, since the stream can emit off the test thread.
        val asked = mutableListOf<String>()    // picks the slip asks to be cleared for, as a bet builder bet takes one match's picks
        // Records the first element of each emission as a pick the slip asks to be cleared for.
        val askedSub = BetSlipManager.streamBetBuilder.subscribe { synchronized(asked) { asked += it.first } }
        val home = app.logInAtHome()
        val list = eventPage(home, event, event.markets[0].selections[0])
        fun session() = synchronized(app.backend) { app.backend.sessions.values.first { it.user === anna } }
        laidOut(list).findViewById<SwitchCompat>(R.id.betBuilderSwitch).performClick()
        app.waitFor("bet builder on") { session().betBuilder == event && NoviAccountStorage.shared.userSession?.betBuilderBetContextId == event.id }

        // Back returns to the pre-live page, where `eventPage` finds the other match's row.
        home.onBackPressedDispatcher.onBackPressed()
        tapOdds(eventPage(home, other, pick), pick.price)
        // The other match's pick, by composite id, must be among those the slip asked to clear
        // for.
        app.waitFor("the slip to ask to be cleared for Corfu's pick") { synchronized(asked) { pick.compositeId in asked } }
        askedSub.dispose()
        // The pick is not added while the clear is asked: both the backend slip and the local slip
        // stay empty.
        assertEquals(emptyList<BackendStandIn.Selection>(), session().slip)
        assertEquals(0, BetSlipManager.getBetSlipSelectionsSize())
    }
}
