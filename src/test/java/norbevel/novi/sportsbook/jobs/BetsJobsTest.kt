/*
 * Drives the app's bet slip, open bets page and closed bets history through Robolectric against an
 * in-process backend, and checks both the screens' texts and the backend's records of the test
 * user's session, bets and funds. Each test builds its state on `app.backend` first, then logs in
 * or starts `HomeScreen` and taps views found by their shown text. The helpers below find the slip
 * or the bets page, lay out lists so their rows exist, and locate tappable odds. Waits go through
 * `app.waitFor`, which polls a condition while the app and backend run.
 */
package norbevel.novi.sportsbook.jobs

import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.MaintenanceActivity
import norbevel.novi.sportsbook.fragments.BetSlipConfigFragment
import norbevel.novi.sportsbook.fragments.BetSlipFragment
import norbevel.novi.sportsbook.fragments.PreLivePageFragment
import norbevel.novi.sportsbook.fragments.ShareBetsBottomSheetFragment
import norbevel.novi.sportsbook.fragments.userbets.ClosedBetsFragment
import norbevel.novi.sportsbook.fragments.userbets.OpenBetsFragment
import norbevel.novi.sportsbook.fragments.userbets.UserBetsFragmentContainer
import novi.norbevel.library.managers.BetSlipManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendStandIn
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Jobs 37, 39 and 41: the bet slip, the open bets, the closed bets history. */
@RunWith(RobolectricTestRunner::class)
class BetsJobsTest {

    /**
     * JUnit makes a new instance of the class for each test method, so every test gets its own
     * app, backend and user.
     */
    private val app = AppRun()
    /**
     * The user starts with funds of 50.0, the base that every funds assertion below subtracts
     * from.
     */
    private val anna = app.backend.addUser("anna", "secret", "Anna", 50.0)
    /**
     * The first selection of the second event's first market; tests expect its price of 1.75 and a
     * caption containing "Salonica".
     */
    private val pick = app.backend.events[1].markets[0].selections[0]

    @After
    fun stop() = app.stop()

    /**
     * Finds the backend session whose user is this exact object (identity, not equality); null
     * until a login creates one, so conditions written as `session()?.…` stay false until then. It
     * locks on the backend, like the other reads of its state here.
     */
    private fun session() = synchronized(app.backend) { app.backend.sessions.values.firstOrNull { it.user === anna } }

    /**
     * Polls until a fragment with the slip's tag exists and has created its view, then returns it.
     */
    private fun slip(home: HomeScreen): BetSlipFragment {
        var slip: BetSlipFragment? = null
        app.waitFor("the bet slip") { slip = home.supportFragmentManager.findFragmentByTag(BetSlipFragment.TAG) as? BetSlipFragment; slip?.view != null }
        return slip!!
    }

    /** Opens the bets tab and returns the page shown in its container. */
    private inline fun <reified T : Fragment> betsPage(home: HomeScreen, tab: Int = 0): T {
        // Selecting the bottom navigation item makes the nav host navigate to the bets
        // destination.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.betsPage
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        var container: UserBetsFragmentContainer? = null
        // The nav host's primary navigation fragment is its current destination, so the wait ends
        // once the container is shown with a view.
        app.waitFor("the bets page") { container = host.childFragmentManager.primaryNavigationFragment as? UserBetsFragmentContainer; container?.view != null }
        // Tab 0 is the one shown on open, so only other tabs need a select.
        if (tab != 0) container!!.requireView().findViewById<TabLayout>(R.id.userBetsTabLayout).getTabAt(tab)!!.select()
        var page: T? = null
        // The reified `as? T` yields null while the container still shows another tab's page, so
        // the wait lasts until the chosen tab's page is in place.
        app.waitFor("the page of tab $tab") { page = container!!.childFragmentManager.findFragmentById(R.id.userBetsContainer) as? T; page?.view != null }
        return page!!
    }

    /**
     * Forces a measure and layout at a fixed 1080 by 4000 size, so the RecyclerView binds and
     * places its rows as child views before their texts are searched.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** The row of the slip's [rows] that shows [text]: the first view above it that holds a stake field. */
    private fun row(rows: RecyclerView, text: String): View? =
        generateSequence(app.findText(laidOut(rows), text)) { it.parent as? View }.firstOrNull { it.findViewById<View>(R.id.betSlipBetPrice) != null }

    /** Logs anna in at home and puts [picks] on the slip by their top bets; returns home and the slip, once it takes taps. */
    private fun slipWith(picks: List<BackendStandIn.Selection>): Pair<HomeScreen, View> {
        val home = app.logInAtHome()
        // Each tap waits for the slip's count to reach i + 1, so picks are added one at a time and
        // in order; two picks wait for 1, then for 2.
        picks.forEachIndexed { i, s ->
            topBet(home, s).performClick()
            app.waitFor("${s.caption} in the slip") { BetSlipManager.getBetSlipSelectionsSize() == i + 1 }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // taps in the first 2 s are ignored
        // Returns after the idle, so the slip already accepts taps.
        return home to slip(home).requireView()
    }

    /** The button of the odds of [selection] among the pre-live page's top bets, which the user taps. */
    private fun topBet(home: HomeScreen, selection: BackendStandIn.Selection = pick): View {
        var button: View? = null
        // Polls because the pre-live page and its list may not yet be shown or filled.
        app.waitFor("the top bet's odds") {
            val list = (app.shownPage(home) as? PreLivePageFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            // Formats with `Locale.ROOT` so a price of 1.75 reads "1.75" whatever the default
            // locale's decimal mark.
            button = list?.let { app.findText(laidOut(it), "%.2f".format(Locale.ROOT, selection.price)) }
            button != null
        }
        // The matching view is the odds text; climbing its parents reaches the first one with a
        // click listener, which is the button.
        while (!button!!.hasOnClickListeners()) button = button!!.parent as View
        return button!!
    }

    /**
     * Runs without a login: the slip fills from a tap on the home page alone.
     */
    @Test
    fun theSlipsOddsSettingsStayOpenWhenTheDeviceRotates() {
        val home = app.start()
        topBet(home).performClick()
        val slip = slip(home).requireView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // taps in the first 2 s are ignored
        slip.findViewById<View>(R.id.betSlipOptionsBtn).performClick()
        app.waitFor("the odds settings") { home.supportFragmentManager.findFragmentByTag(BetSlipConfigFragment.TAG)?.view != null }
        // The recreated activity is a new instance, so the settings fragment must be restored in
        // its fragment manager for the wait to end.
        val turned = app.recreate(home)
        app.waitFor("the odds settings after the rotation") { turned.supportFragmentManager.findFragmentByTag(BetSlipConfigFragment.TAG)?.view != null }
    }

    @Test
    fun aSelectionWithAStakeIsPlacedFromTheSlip() {
        val home = app.logInAtHome()
        topBet(home).performClick()
        app.waitFor("the selection in the slip, marked picked on the page") {
            // Checks three places agree: the backend's session slip, the local slip manager's
            // count and the selected state of the tapped odds.
            session()?.slip == listOf(pick) && BetSlipManager.getBetSlipSelectionsSize() == 1 && topBet(home).isSelected
        }
        val other = app.backend.events[2].markets[0].selections[0]
        topBet(home, other).performClick()
        // The session's slip is compared as a list, so the order of taps matters.
        app.waitFor("the second selection in the slip") { session()?.slip == listOf(pick, other) && BetSlipManager.getBetSlipSelectionsSize() == 2 }
        val slip = slip(home).requireView()
        val submit = slip.findViewById<View>(R.id.btnFrameSubmit)
        // Waits for the submit label itself, so the button has been drawn before its clickable
        // state is read.
        app.waitFor("the pick's row and the submit button") { app.texts(slip).let { t -> t.any { "Salonica" in it } && home.getString(R.string.betslip_btn_submit) in t } }
        assertFalse(submit.isClickable)   // no stake yet: a tap places nothing

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // taps in the first 2 s are ignored
        slip.findViewById<View>(R.id.layoutShare).performClick()
        // The share sheet opens as a child fragment of the slip fragment.
        app.waitFor("the share sheet") { slip(home).childFragmentManager.fragments.any { it is ShareBetsBottomSheetFragment } }

        slip.findViewById<View>(R.id.betSlipBetPrice).performClick()     // the stake field opens the row's keyboard
        slip.findViewById<View>(R.id.keyboard_number_five).performClick()
        // Single stakes are stored in the session keyed by the selection's composite id; one tap
        // of 5 gives 5.0.
        app.waitFor("the stake") { session()?.amounts?.get(pick.compositeId) == 5.0 && submit.isClickable }

        // the two make a Multiple boosted 5%: a stake of 5 returns 5 × 1.75 × 2.60 × 1.05, as the site pays
        val rows = slip.findViewById<RecyclerView>(R.id.recyclerViewBetSlip)
        // Looked up again on every call, because rebinding can replace the row's views between
        // taps.
        fun multiple() = generateSequence(app.findText(laidOut(rows), "Multiple")) { it.parent as? View }.firstOrNull { it.findViewById<View>(R.id.betSlipBetPrice) != null }
        app.waitFor("the Multiple's row") { multiple() != null }
        multiple()!!.findViewById<View>(R.id.betSlipBetPrice).performClick()
        multiple()!!.findViewById<View>(R.id.keyboard_number_five).performClick()
        app.waitFor("the Multiple's stake, boost and returns") {
            // The Multiple's stake is stored under "ACCUMULATOR"; 5 × 1.75 = 8.75, × 2.60 = 22.75,
            // × 1.05 = 23.8875, shown as €23.89.
            session()?.amounts?.get("ACCUMULATOR") == 5.0 && app.texts(multiple()!!).let { t -> "5%" in t && t.any { it.startsWith("€23.89") } }
        }
        submit.performClick()

        // Two bets are expected: the single and the Multiple.
        app.waitFor("the bets") { synchronized(app.backend) { anna.openBets.size == 2 } }
        // The single is placed first, then the two-leg Multiple.
        assertEquals(listOf(listOf(pick), listOf(pick, other)), anna.openBets.map { it.items })
        // 50 − 5 for the single − 5 for the Multiple = 40.
        assertEquals(40.0, anna.funds, 0.001)
        app.waitFor("the receipt") { home.getString(R.string.betslip_success_message_top) in app.texts(slip) }
    }

    @Test
    fun aStakeOverTheFundsIsRefusedWithTheSitesMessage() {
        val home = app.logInAtHome()
        topBet(home).performClick()
        app.waitFor("the selection in the slip") { BetSlipManager.getBetSlipSelectionsSize() == 1 }
        val slip = slip(home).requireView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // taps in the first 2 s are ignored
        slip.findViewById<View>(R.id.betSlipBetPrice).performClick()
        slip.findViewById<View>(R.id.keyboard_number_six).performClick()
        // Waiting here keeps the two digits from being sent as one update.
        app.waitFor("the first digit") { session()?.amounts?.get(pick.compositeId) == 6.0 }   // each digit sends the stake
        slip.findViewById<View>(R.id.keyboard_number_zero).performClick()
        val submit = slip.findViewById<View>(R.id.btnFrameSubmit)
        // The second digit appends: 6 then 0 gives 60, more than the funds of 50.
        app.waitFor("the stake") { session()?.amounts?.get(pick.compositeId) == 60.0 && submit.isClickable }
        submit.performClick()
        // Messages sit in their own list, which needs a layout before its texts can be read.
        app.waitFor("the site's message") { "Not enough funds" in app.texts(laidOut(slip.findViewById(R.id.recyclerMessages))) }
        assertTrue(anna.openBets.isEmpty())
    }

    @Test
    fun aStakeDeletedToZeroTakesTheNextDigit() {
        // Two picks make the slip offer a Multiple row.
        val (home, slip) = slipWith(listOf(pick, app.backend.events[2].markets[0].selections[0]))
        val rows = slip.findViewById<RecyclerView>(R.id.recyclerViewBetSlip)
        app.waitFor("the Multiple's row") { row(rows, "Multiple") != null }
        row(rows, "Multiple")!!.findViewById<View>(R.id.betSlipBetPrice).performClick()
        row(rows, "Multiple")!!.findViewById<View>(R.id.keyboard_number_five).performClick()
        app.waitFor("the Multiple's stake") { session()?.amounts?.get("ACCUMULATOR") == 5.0 }

        // she deletes the 5 and types 3 in its place
        row(rows, "Multiple")!!.findViewById<View>(R.id.keyboard_delete).performClick()
        row(rows, "Multiple")!!.findViewById<View>(R.id.keyboard_number_three).performClick()
        app.waitFor("the stake of 3 in the field and on the submit button") {
            // The field must read "3", not "53" or "03", and the submit label must carry €3.00.
            row(rows, "Multiple")!!.findViewById<TextView>(R.id.betSlipBetPrice).text.toString() == "3" &&
                app.texts(slip).any { it.startsWith(home.getString(R.string.betslip_btn_submit) + " €3.00") }
        }
    }

    @Test
    fun aSystemWithABankerPlacesOneBetPerCombination() {
        // The first selections of the third and fifth events join the pick, three picks in all.
        val others = listOf(2, 4).map { app.backend.events[it].markets[0].selections[0] }
        val (home, slip) = slipWith(listOf(pick) + others)
        val rows = slip.findViewById<RecyclerView>(R.id.recyclerViewBetSlip)
        app.waitFor("Salonica's row") { row(rows, "Salonica") != null }
        // Tapping the banker toggle on the pick's row makes it a banker for the systems.
        row(rows, "Salonica")!!.findViewById<View>(R.id.imgBanker).performClick()
        // The session's bankers are compared as a set holding only the pick.
        app.waitFor("Salonica as the banker") { session()?.bankers == setOf(pick) }

        // the systems open under their header; the 2/3 counts two combinations, each with the banker
        app.waitFor("the systems' header") { laidOut(rows).findViewById<View>(R.id.imgLeagueArrow) != null }
        // The first header arrow found in the laid-out slip list is the one that opens the
        // systems.
        laidOut(rows).findViewById<View>(R.id.imgLeagueArrow).performClick()
        // Waits for the row to show its count of combinations, "(2)".
        app.waitFor("the 2/3 system with its count") { row(rows, "System 2/3")?.let { "(2)" in app.texts(it) } == true }
        row(rows, "System 2/3")!!.findViewById<View>(R.id.betSlipBetPrice).performClick()
        row(rows, "System 2/3")!!.findViewById<View>(R.id.keyboard_number_two).performClick()
        // Stored under "SYSTEM_2_3" as the stake per combination; two combinations of 2 each make
        // the €4.00 on the submit button.
        app.waitFor("the stake of each combination, which costs twice") {
            session()?.amounts?.get("SYSTEM_2_3") == 2.0 && app.texts(slip).any { it.startsWith(home.getString(R.string.betslip_btn_submit) + " €4.00") }
        }
        slip.findViewById<View>(R.id.btnFrameSubmit).performClick()

        app.waitFor("the bets") { synchronized(app.backend) { anna.openBets.size == 2 } }
        // Each bet pairs the banker with one other pick, in the order of `others`.
        assertEquals(others.map { listOf(pick, it) }, anna.openBets.map { it.items })
        assertEquals(listOf(2.0, 2.0), anna.openBets.map { it.amount })
        // 50 − 2 × 2 = 46.
        assertEquals(46.0, anna.funds, 0.001)
        app.waitFor("the receipt") { home.getString(R.string.betslip_success_message_top) in app.texts(slip) }
    }

    @Test
    fun aPriceMovedBeforePlaceBetIsRefusedUntilSheAcceptsIt() {
        val (home, slip) = slipWith(listOf(pick))
        slip.findViewById<View>(R.id.betSlipBetPrice).performClick()
        slip.findViewById<View>(R.id.keyboard_number_five).performClick()
        val submit = slip.findViewById<View>(R.id.btnFrameSubmit)
        app.waitFor("the stake") { session()?.amounts?.get(pick.compositeId) == 5.0 && submit.isClickable }

        // she accepts no changes (the slip's setting as it starts); Salonica's price moves up as she taps, before the app hears of it
        synchronized(app.backend) { pick.price = 2.00 }
        // The tap sends the stake at the old price of 1.75, which the backend now refuses.
        submit.performClick()
        val rows = slip.findViewById<RecyclerView>(R.id.recyclerViewBetSlip)
        // Waits for the refusal text on the row and for the submit button's label for one change.
        app.waitFor("the refusal") { "The price changed from 1.75 to 2.00" in app.texts(laidOut(rows)) && home.resources.getQuantityString(R.plurals.plural_betslip_btn_changes, 1, 1) in app.texts(slip) }
        assertTrue(anna.openBets.isEmpty())

        // This second tap, on the same button now showing the change, accepts the new price and
        // does not place a bet.
        submit.performClick()
        // 5 at the new price of 2.00 returns €10.00.
        app.waitFor("the slip at the new price") { app.texts(slip).any { it.startsWith(home.getString(R.string.betslip_btn_submit)) && "€10.00" in it } }
        submit.performClick()
        app.waitFor("the bet") { synchronized(app.backend) { anna.openBets.size == 1 } }
        // The bet is recorded at the accepted price.
        assertEquals(listOf(2.00), anna.openBets[0].placedPrices)
        assertEquals(45.0, anna.funds, 0.001)
    }

    @Test
    fun theSlipShowsItsPickAgainAfterTheSitesMaintenance() {
        val (home, _) = slipWith(listOf(pick))
        // she leaves the app and comes back while the site is down: the slip's update is refused with the rest
        app.clearScreens()
        // While this flag is set the backend answers as under maintenance.
        app.backend.maintenance = true
        // Pausing and resuming makes the app send its requests again, which now meet maintenance.
        app.pauseAndResume(home)
        // The next screen started is the maintenance activity.
        assertEquals(MaintenanceActivity::class.java.name, app.nextScreen().component!!.className)
        Thread.sleep(1000)   // the other replies to her return arrive
        // Maintenance is lifted before the restart, so the fresh start loads the slip normally.
        app.backend.maintenance = false

        // the site is back: she starts the app again
        app.clearScreens()
        // The slip is found on the newly started home screen.
        val slip = slip(app.start()).requireView()
        app.waitFor("the pick in the slip") { app.texts(slip).any { "Salonica" in it } }
    }

    @Test
    fun aUserNotAllowedToBetPlacesNothing() {
        // Set before the login, so the session carries the refusal from its start.
        anna.bettingAllowed = false
        val home = app.logInAtHome()
        // Adds the pick through the slip manager directly, with its composite id and price,
        // instead of a tap.
        BetSlipManager.toggleBet(pick.compositeId, pick.price)
        app.waitFor("the selection in the slip") { BetSlipManager.getBetSlipSelectionsSize() == 1 }
        val slip = slip(home)
        slip.viewModel.saveAmount(pick.id.toString(), 5.0)   // as the stake keyboard does, by the item's id
        // The session still stores the stake under the composite id.
        app.waitFor("the stake") { session()?.amounts?.get(pick.compositeId) == 5.0 }
        slip.requireView().findViewById<View>(R.id.btnFrameSubmit).performClick()
        // The refusal is shown as a dialog.
        app.waitFor("the ask to verify") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(anna.openBets.isEmpty())
        // Funds stay at the starting 50.
        assertEquals(50.0, anna.funds, 0.001)
    }

    @Test
    fun theBetsPageListsOpenBetsWithTheirCashOutOffer() {
        // Added before the login, so the bet is there when the page first loads.
        val bet = app.backend.addBet(anna, pick, 10.0)
        val home = app.logInAtHome()
        val list = betsPage<OpenBetsFragment>(home).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.waitFor("the bet and its offer") { app.texts(laidOut(list)).let { t -> "Salonica" in t && t.any { it.startsWith("€9.50") } } }

        // the site moves the pick's price once the page listens to its market: the offer follows without a tap
        app.waitFor("the page to listen to the pick's market") { app.backend.watching(pick.market.id.toString(), "MARKET") }
        Thread.sleep(3000)   // a channel takes no update in its first 2 s
        // Moves the pick's price from 1.75 to 1.90 on the backend, which pushes the update on the
        // watched market.
        app.backend.setPrice(pick.id, 1.90)
        app.waitFor("the new offer") { app.texts(laidOut(list)).any { it.startsWith("€8.75") } }

        // Once settled, the bet is no longer open and must drop off the list.
        app.backend.settle(anna, bet.id, won = true)
        app.waitFor("the settled bet to leave the list") { "Salonica" !in app.texts(laidOut(list)) }
    }

    @Test
    fun settledBetsShowInTheClosedBetsHistoryAndItsLostFilter() {
        // One won bet and one lost bet are settled before the login.
        val bet = app.backend.addBet(anna, pick, 10.0)
        app.backend.settle(anna, bet.id, won = true)
        val lost = app.backend.addBet(anna, app.backend.events[2].markets[0].selections[0], 5.0)
        app.backend.settle(anna, lost.id, won = false)
        val home = app.logInAtHome()
        val page = betsPage<ClosedBetsFragment>(home, tab = 1)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.waitFor("the settled bets") { app.texts(laidOut(list)).containsAll(listOf("Salonica", "North Town")) }

        // This filter button must leave only the lost bet.
        list.findViewById<View>(R.id.fourthSelectionBtn).performClick()
        app.waitFor("the lost bet alone") { app.texts(laidOut(list)).let { "North Town" in it && "Salonica" !in it } }

        // a bet lost two days ago is listed under the last 48 hours; each bet once (on a device the spinner's list sets the
        // choice as this call does: setSelection(position) under Robolectric also calls the listener itself, a second time)
        synchronized(app.backend) { anna.closedBets += BackendStandIn.Bet(99, listOf(app.backend.events[4].markets[0].selections[0]), 5.0, System.currentTimeMillis() - 2 * 86_400_000).apply { won = false } }
        // Passing false asks the spinner not to animate the change.
        list.findViewById<Spinner>(R.id.spinner).setSelection(1, false)
        app.waitFor("the bet of two days ago") { "Harbour" in app.texts(laidOut(list)) }
        // Keeps only the two names in the order they are shown; an exact list shows each once,
        // with "North Town" above "Harbour".
        assertEquals(listOf("North Town", "Harbour"), app.texts(list).filter { it == "North Town" || it == "Harbour" })
    }

    @Test
    fun openBetsComeTenAPageAndNextShowsTheOtherTwo() {
        // Twelve open bets: ten fill the first page and two remain for the next.
        val clubs = (1..12).map { "Club $it" }
        clubs.forEach { club ->
            val event = app.backend.addEvent(app.backend.competitions[0], club, "Rovers", "2026-12-14T18:00:00Z", false, listOf(2.0, 3.0, 3.5))
            app.backend.addBet(anna, event.markets[0].selections[0], 1.0)
        }
        val home = app.logInAtHome()
        val list = betsPage<OpenBetsFragment>(home).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // the list as tall as a page of bets and its paging row
        fun page() = list.apply {
            // A height of 30,000 leaves room for every row of a page and the paging row.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30_000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 30_000)
        }
        // Only the club names shown now, as a set, so order and repeats don't matter.
        fun shown() = app.texts(page()).filter { it in clubs }.toSet()
        app.waitFor("the first ten bets") { shown() == clubs.take(10).toSet() && page().findViewById<View>(R.id.cntNext)?.isEnabled == true }
        // a refresh sent as Next is tapped can answer after the next page and draw the first one again: the user taps Next again
        var tapped = 0L
        app.waitFor("the other two") {
            // Taps Next at most once every 2000 ms and only while it is enabled, until just "Club
            // 11" and "Club 12" are shown.
            if (System.currentTimeMillis() - tapped > 2000 && page().findViewById<View>(R.id.cntNext)?.isEnabled == true) {
                app.tap(page(), home.getString(R.string.bets_page_next))
                tapped = System.currentTimeMillis()
            }
            shown() == clubs.drop(10).toSet()
        }
    }

    @Test
    fun aPartlyCashedOutBetsResultOnSettledShowsItsCashOut() {
        val bet = app.backend.addBet(anna, pick, 10.0)
        // on the site, half its offer of €9.50 was cashed out (€4.75 paid, €5 of the stake kept running); then it won
        val at = System.currentTimeMillis()
        // Sets the bet's remaining stake, the amount paid out and when, under the backend's lock.
        synchronized(app.backend) { bet.amount = 5.0; bet.partlyCashedOut = 4.75; bet.cashedOutAt = at }
        app.backend.settle(anna, bet.id, won = true)
        val home = app.logInAtHome()
        val list = betsPage<ClosedBetsFragment>(home, tab = 1).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.waitFor("the settled bet") { "Salonica" in app.texts(laidOut(list)) }
        // Tapping the result opens a popup window with the cash-out details.
        list.findViewById<View>(R.id.txtResult).performClick()
        val tooltip = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // Formats the cash-out time in UTC as a date and a time, split into two strings at the
        // "|".
        val dateAndTime = DateTimeFormatter.ofPattern("dd/MM/yyyy|HH:mm:ss").withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(at)).split("|")
        // The whole list must match in order: date, time, then the cash-out and remaining stake
        // labels, each followed by its amount.
        assertEquals(dateAndTime + listOf("Cashed out", "€4.75", "Remaining stake", "€5.25"), app.texts(tooltip))
    }

    @Test
    fun aClosedMultipleCollapsesAndExpandsAgainWithItsLegs() {
        val other = app.backend.events[2].markets[0].selections[0]
        // A won two-leg bet added straight to the closed bets with id 99 and the current time.
        synchronized(app.backend) { anna.closedBets += BackendStandIn.Bet(99, listOf(pick, other), 5.0, System.currentTimeMillis()).apply { won = true } }
        val home = app.logInAtHome()
        val list = betsPage<ClosedBetsFragment>(home, tab = 1).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The legs' event captions, shown while the Multiple is open.
        val legs = listOf("Salonica - Larissa", "North Town - South City")
        fun arrow() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // taps in the first 2 s are ignored
            list.findViewById<View>(R.id.accumulatorExpandButton).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // the arrow turns, then the bet opens or closes
        }
        // The Multiple starts open, showing both legs.
        app.waitFor("the Multiple with its legs") { app.texts(laidOut(list)).containsAll(legs) }
        arrow()
        // Closed, the bet shows only its picks and none of the legs' captions.
        app.waitFor("the Multiple closed to its picks") { app.texts(laidOut(list)).let { t -> "Salonica" in t && legs.none { it in t } } }
        arrow()
        app.waitFor("its legs again") { app.texts(laidOut(list)).containsAll(legs) }
    }

    @Test
    fun aBetOnALiveMatchShowsItsScoreAndIsTheOnlyOneLiveNow() {
        val match = app.backend.events.first { it.home == "Athens" }   // in play, 1 - 0
        app.backend.addBet(anna, match.markets[0].selections[0], 10.0)
        app.backend.addBet(anna, pick, 10.0)
        val home = app.logInAtHome()
        val list = betsPage<OpenBetsFragment>(home).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Joins the texts with ", ", so the texts "Piraeus", "1" and "0" next to each other read
        // "Piraeus, 1, 0".
        fun shown() = app.texts(laidOut(list)).joinToString()
        app.waitFor("both bets, the live one with its score") { shown().let { "Piraeus, 1, 0" in it && "Salonica" in it } }

        // a goal once the page listens to the match: the score follows
        app.waitFor("the page to listen to the match") { app.backend.watching("C${match.id}", "EVENT") }
        Thread.sleep(3000)   // a channel takes no update in its first 2 s
        // The score goes from 1 - 0 to 2 - 0.
        app.backend.setScore(match.id, 2, 0)
        app.waitFor("the new score") { "Piraeus, 2, 0" in shown() }

        list.findViewById<View>(R.id.secondSelectionBtn).performClick()   // Live now
        // Only the bet on the match in play stays listed.
        app.waitFor("the live bet alone") { shown().let { "Piraeus, 2, 0" in it && "Salonica" !in it } }
    }
}
