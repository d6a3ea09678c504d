/*
 * Drives the deposit, withdrawal, share and cash-out screens against the in-process backend in
 * `app` and checks both the screens and the backend's records. Each test arranges backend data
 * first: a user, a bet, a withdrawal or events. It then logs in, opens a screen and taps real
 * views or Compose semantics nodes, and polls with `app.waitFor` until the backend or the screen
 * shows the result. Backend objects are read inside `synchronized(app.backend)`. Taps are made
 * only after the main looper's clock has idled past the taps guard. Every test ends with `stop`,
 * which stops `app`.
 */
package norbevel.novi.sportsbook.jobs

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import javax.imageio.ImageIO
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.SplashActivity
import norbevel.novi.sportsbook.activities.UserMenuActivity
import norbevel.novi.sportsbook.fragments.ShareBetsBottomSheetFragment
import norbevel.novi.sportsbook.fragments.WithdrawalFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.cancelWithdraw.AccountTabWebViewFragment
import norbevel.novi.sportsbook.fragments.partialCashout.PartialCashOutBottomSheet
import norbevel.novi.sportsbook.fragments.userbets.OpenBetsFragment
import norbevel.novi.sportsbook.fragments.userbets.UserBetsFragmentContainer
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendStandIn

/** Jobs 19, 20, 38, 39 and 40: the deposit and withdrawal pages, sharing a bet, cashing out fully, in part or by a rule. */
@RunWith(RobolectricTestRunner::class)
class MoneyJobsTest {

    /**
     * One app run per test instance, so each test starts with a fresh backend and fresh screens.
     */
    private val app = AppRun()
    /**
     * Anna starts with 50.0 in funds; the assertions below count from this, e.g. a 10.0 bet leaves
     * 40.0.
     */
    private val anna = app.backend.addUser("anna", "secret", "Anna", 50.0)
    /**
     * The bet pick used throughout: the first selection of the first market of the backend's
     * second event.
     */
    private val pick = app.backend.events[1].markets[0].selections[0]

    /**
     * Runs after each test, pass or fail, so a test's screens and backend do not reach the next
     * one.
     */
    @After
    fun stop() = app.stop()

    /**
     * Reads under the backend's lock like the other backend reads here; gives null while Anna has
     * no session yet.
     */
    private fun session() = synchronized(app.backend) { app.backend.sessions.values.firstOrNull { it.user === anna } }

    /** Opens the account hub as [route] does from a screen that stays open. */
    private fun openAccount(route: (FragmentActivity) -> Unit) = app.open(UserMenuActivity::class.java, route)

    /**
     * Reads the URL the account tab's deposit WebView last loaded, through Robolectric's WebView
     * shadow, so no page is fetched.
     */
    private fun webPage(menu: UserMenuActivity): String? =
        shadowOf(app.page<AccountTabWebViewFragment>(menu).requireView().findViewById<WebView>(R.id.webviewDeposit)).lastLoadedUrl

    /** The open bets page of the bets tab. */
    private fun openBets(home: HomeScreen): OpenBetsFragment {
        // Setting the selected item makes the bottom navigation switch home to its bets tab.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.betsPage
        // The open bets page sits two fragment managers deep: the nav host, then the bets
        // container shown as its primary navigation fragment, then the page at
        // `userBetsContainer`.
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        var page: OpenBetsFragment? = null
        // The lookup repeats inside the wait, because the container and page are created after the
        // tab switch.
        app.waitFor("the open bets page") {
            val container = host.childFragmentManager.primaryNavigationFragment as? UserBetsFragmentContainer
            page = container?.childFragmentManager?.findFragmentById(R.id.userBetsContainer) as? OpenBetsFragment
            page?.view != null
        }
        // The wait's block became true only once `page` had a view, so it is set here.
        return page!!
    }

    /**
     * Measures and lays out at an exact 1080×4000 px, so a RecyclerView binds and places the rows
     * that fit.
     */
    private fun laidOut(view: View): View = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** Waits until the page's list shows a view [id] (the bet's rows are laid out) and taps it, past the taps guard. */
    private fun tap(root: () -> View, id: Int, what: String) {
        var view: View? = null
        // Lays the root out again on each try, because rows bound after a backend reply only show
        // up after layout; a view that is present but not VISIBLE does not count.
        app.waitFor(what) { view = laidOut(root()).findViewById<View>(id)?.takeIf { it.visibility == View.VISIBLE }; view != null }
        // Advancing the main looper's clock 3 s gets past the taps guard, which ignores taps in
        // its first 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        view!!.performClick()
    }

    private fun list(page: OpenBetsFragment): View = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /** Taps the bet's partial cash-out button on [page] (by default logging in at home and opening the bets tab); returns the sheet it opens. */
    private fun cashOutSheet(page: OpenBetsFragment = openBets(app.logInAtHome()), old: PartialCashOutBottomSheet? = null): PartialCashOutBottomSheet {
        // Waits until no sheet with the tag is left, so the tap below opens a new sheet rather
        // than finding the last one.
        app.waitFor("the last sheet closed") { page.childFragmentManager.findFragmentByTag(PartialCashOutBottomSheet.TAG) == null }
        tap({ list(page) }, R.id.partialCashoutButton, "the partial cash-out button")
        var sheet: PartialCashOutBottomSheet? = null
        // Passing `old` makes a reopened sheet count only when it is a new instance that has a
        // view.
        app.waitFor("the sheet") { sheet = page.childFragmentManager.findFragmentByTag(PartialCashOutBottomSheet.TAG) as? PartialCashOutBottomSheet; sheet !== old && sheet?.view != null }
        return sheet!!
    }

    @Test
    fun theToolbarsQuickDepositOpensTheSitesDepositPage() {
        val home = app.logInAtHome()
        app.clearScreens()
        // The quick deposit button in home's toolbar starts the account hub; `app.nextScreen()`
        // reads the started intent and `app.open` runs it.
        home.findViewById<View>(R.id.quickDepositBtn).performClick()
        val menu = app.open(app.nextScreen()) as UserMenuActivity
        // `baseUrl` is joined to the path directly, with no slash added.
        assertEquals("${app.backend.baseUrl}web/deposit", webPage(menu))
        // the page opens in the app's session
        assertTrue(CookieManager.getInstance().getCookie("${app.backend.baseUrl}web/deposit").contains("srv_id=${session()!!.id}"))
    }

    @Test
    fun aDepositWithPendingWithdrawalsOffersToCancelThemFirst() {
        // A pending 20.0 withdrawal is what makes the deposit route offer to cancel it first.
        app.backend.addWithdrawal(anna, "Card", 20.0)
        app.logIn()
        // `gotoDeposit` is called from the screen `openAccount` passes in, which opens the account
        // hub with its offer sheet.
        val menu = openAccount { ActivityRouter.gotoDeposit(it) }
        app.waitFor("the offer to cancel") { menu.supportFragmentManager.findFragmentByTag("CancelWithdrawAccountBottomSheetFragment") != null }

        // the user picks the withdrawal in the sheet, then its cancel button
        val sheet = { menu.supportFragmentManager.findFragmentByTag("CancelWithdrawAccountBottomSheetFragment")?.view }
        // The sheet is Compose: the withdrawal's choice is found as the semantics node with the
        // RadioButton role, and its OnClick action is called directly instead of a touch.
        app.find(sheet, "the withdrawal's choice") { n, _ -> n.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }
            .config[SemanticsActions.OnClick].action!!()
        val cancel = menu.getString(R.string.withdraw_cancellation_button_cancel)
        // Matches the button by the start of its text. It must have an OnClick action and no
        // Disabled flag, so this also waits for picking the withdrawal to enable it.
        app.find(sheet, "the cancel button enabled") { n, t -> t.startsWith(cancel) && SemanticsActions.OnClick in n.config && SemanticsProperties.Disabled !in n.config }
            .config[SemanticsActions.OnClick].action!!()
        app.waitFor("the withdrawal cancelled") { synchronized(app.backend) { anna.withdrawals.isEmpty() } }
        // Funds read 50.0 after the cancel, the same as before the withdrawal was added.
        assertEquals(50.0, anna.funds, 0.001)
    }

    @Test
    fun theWithdrawalTabOpensTheSitesWithdrawPage() {
        app.logIn()
        val menu = app.openAccount(MenuFragmentTypes.Withdrawal)
        assertEquals("${app.backend.baseUrl}web/withdraw", webPage(menu))
    }

    @Test
    fun aPendingWithdrawalIsCancelledFromTheWithdrawalDialog() {
        app.backend.addWithdrawal(anna, "Card", 20.0)
        app.logIn()
        val menu = app.openAccount(MenuFragmentTypes.Withdrawal)
        // `show` returns the dialog fragment; its view only exists later, hence the wait.
        val dialog = WithdrawalFragment.show(menu)
        app.waitFor("the withdrawal dialog") { dialog.view != null }
        // Taps the cancel button in the pending withdrawal's row, then confirms with the positive
        // button of the latest AlertDialog.
        tap({ dialog.requireView().findViewById<RecyclerView>(R.id.pending_withdrawal_recycler) }, R.id.withdrawal_cancel_btn, "the pending withdrawal")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        app.waitFor("the cancellation") { synchronized(app.backend) { anna.withdrawals.isEmpty() } }
        assertEquals(50.0, anna.funds, 0.001)
        // The adapter count must also reach 0, so the screen is checked as well as the backend.
        app.waitFor("the row to leave the list") { dialog.requireView().findViewById<RecyclerView>(R.id.pending_withdrawal_recycler).adapter!!.itemCount == 0 }
    }

    @Test
    fun anOpenBetIsCashedOutInFullAfterTheConfirmingTap() {
        val bet = app.backend.addBet(anna, pick, 10.0)
        val home = app.logInAtHome()
        val page = openBets(home)
        // The same container is tapped twice: the first tap asks for confirmation, the second
        // confirms the cash-out.
        tap({ list(page) }, R.id.openBetsCashoutBtnContainer, "the cash-out button")
        tap({ list(page) }, R.id.openBetsCashoutBtnContainer, "the confirming button")

        app.waitFor("the cash-out") { synchronized(app.backend) { anna.closedBets.contains(bet) } }
        // addBet leaves 50 − 10 = 40 in funds, and the cash-out adds the amount the backend
        // recorded in `cashedOut`.
        assertEquals(40.0 + bet.cashedOut!!, anna.funds, 0.001)
        assertTrue(anna.openBets.isEmpty())
        // Home's shown balance must catch up with the backend's funds.
        app.waitForFunds(home, anna.funds)   // the account hub tells home
    }

    @Test
    fun aHeldCashOutIsAskedAfterOnlyOnceTheSitesDelayIsOver() {
        val bet = app.backend.addBet(anna, pick, 10.0)
        // the site holds the bet's cash-out for 2 seconds, and sends the delay with the held bet
        synchronized(app.backend) { bet.cashoutDelay = 2 }
        val page = openBets(app.logInAtHome())
        tap({ list(page) }, R.id.openBetsCashoutBtnContainer, "the cash-out button")
        tap({ list(page) }, R.id.openBetsCashoutBtnContainer, "the confirming button")

        app.waitFor("the cash-out") { synchronized(app.backend) { anna.closedBets.contains(bet) } }
        // The backend counts cash-out queries made before the 2 s delay was over; none may reach
        // it.
        assertEquals("asks before the delay was over", 0, bet.earlyCashoutQueries)
    }

    @Test
    fun partOfAnOpenBetIsCashedOutFromTheSheet() {
        val bet = app.backend.addBet(anna, pick, 10.0)
        // Default arguments log in at home and open the bets tab before opening the sheet.
        val rows = cashOutSheet().requireView().findViewById<View>(R.id.partialCashoutRecycler)!!

        // the partial switch, the amount field, the key 4 of its keypad, the apply button
        tap({ rows }, R.id.partialCashOutSwitch, "the partial switch")
        tap({ rows }, R.id.editManualPrice, "the amount field")
        // The keypad appears only after the amount field is tapped.
        app.waitFor("the keypad") { rows.findViewById<View>(R.id.partialSortKeyBoard)?.isShown == true }
        tap({ rows.findViewById(R.id.partialSortKeyBoard)!! }, R.id.keyboard_number_four, "the key 4")
        app.waitFor("the amount typed") { rows.findViewById<TextView>(R.id.editManualPrice)?.text?.toString() == "4" }
        // With a partial amount typed, the row's label reads "Returns".
        assertEquals("Returns", rows.findViewById<TextView>(R.id.refundBet).text.toString())
        tap({ rows }, R.id.applyBtn, "the apply button")

        // it pays the 4.00 asked, and keeps the rest of the stake running
        app.waitFor("the partial cash-out") { synchronized(app.backend) { bet.amount < 10.0 } }
        // From 40 after the 10.0 stake, the 4.00 cashed out gives 44.0.
        assertEquals(44.0, anna.funds, 0.001)
        assertTrue(bet in anna.openBets)
    }

    @Test
    fun anAutoCashOutRuleIsSetOnTheBet() {
        val bet = app.backend.addBet(anna, pick, 10.0)
        val page = openBets(app.logInAtHome())
        val sheet = cashOutSheet(page)
        val rows = sheet.requireView().findViewById<View>(R.id.partialCashoutRecycler)!!

        // the auto switch, its amount field, the keys 1 and 5 of its keypad, the apply button
        tap({ rows }, R.id.autoCashoutSwitch, "the auto switch")
        tap({ rows }, R.id.editAutoManualPrice, "the amount field")
        // Each key appends a digit: "1" then "5" gives "15".
        tap({ rows.findViewById(R.id.autoSortKeyBoard)!! }, R.id.keyboard_number_one, "the key 1")
        tap({ rows.findViewById(R.id.autoSortKeyBoard)!! }, R.id.keyboard_number_five, "the key 5")
        app.waitFor("the amount typed") { rows.findViewById<TextView>(R.id.editAutoManualPrice)?.text?.toString() == "15" }
        tap({ rows }, R.id.applyBtn, "the apply button")

        app.waitFor("the rule") { bet.autoCashoutUpper != null }
        // The typed "15" reaches the backend as the rule's upper amount 15.0.
        assertEquals(15.0, bet.autoCashoutUpper!!, 0.001)

        // the sheet opened again shows the rule's amount
        val again = cashOutSheet(page, sheet).requireView().findViewById<View>(R.id.partialCashoutRecycler)!!
        // A reopened sheet shows the stored rule with two decimals, "15.00"; `laidOut` binds its
        // rows first.
        app.waitFor("the rule's amount") { laidOut(again).findViewById<TextView>(R.id.editAutoManualPrice)?.text?.toString() == "15.00" }
    }

    /** Taps the share button of the open bet on [page] and returns the share sheet, once it takes taps. */
    private fun shareSheet(page: OpenBetsFragment): ShareBetsBottomSheetFragment {
        tap({ list(page) }, R.id.share, "the share button")
        var sheet: ShareBetsBottomSheetFragment? = null
        app.waitFor("the share sheet") {
            sheet = page.childFragmentManager.fragments.filterIsInstance<ShareBetsBottomSheetFragment>().firstOrNull()
            // The sheet takes taps only after its view model has a share URL.
            sheet?.viewModel?.shareUrl != null
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return sheet!!
    }

    @Test
    fun aSharedOpenBetOpensInTheSlipOfWhoFollowsTheLink() {
        app.backend.addBet(anna, pick, 10.0)
        val home = app.logInAtHome()
        val page = openBets(home)
        val sheet = shareSheet(page)
        // The copy action starts a chooser, whose inner intent carries the share text.
        sheet.requireView().findViewById<View>(R.id.layoutCopy).performClick()
        val chooser = app.nextScreen()
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = Regex("https://\\S+").find(text)!!.value

        // Follows the link the way an opened link does: an ACTION_VIEW intent to the splash
        // screen.
        app.launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        var next: Intent? = null
        app.waitFor("the home screen") {
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next?.component?.className == HomeScreen::class.java.name
        }
        app.open(next!!)
        // The shared bet's selection must reach the backend slip of Anna's session.
        app.waitFor("the shared selection in the slip") { session()?.slip == listOf(pick) }
    }

    @Test
    fun aSharedMultipleOfTenLegsIsPicturedWholeAndTheSheetKeepsItsSize() {
        // the sheet lists the multiple, its ten legs and its cash-out row: more than it shows at once
        val legs = (1..10).map { app.backend.addEvent(app.backend.competitions[0], "Club $it", "Rovers", "2026-12-14T18:00:00Z", false, listOf(2.0, 3.0, 3.5)).markets[0].selections[0] }
        // The multiple, with id 99 and stake 1.0, is put straight into Anna's open bets and does
        // not go through addBet.
        synchronized(app.backend) { anna.openBets += BackendStandIn.Bet(99, legs, 1.0, System.currentTimeMillis()) }
        val page = openBets(app.logInAtHome())
        val sheet = shareSheet(page)
        val card = sheet.requireView().findViewById<View>(R.id.captureLayout)
        // The card's height as shown, before the picture is taken.
        val shown = card.height
        sheet.requireView().findViewById<View>(R.id.shareImg).performClick()
        // The share image action starts a chooser whose inner intent carries the picture's Uri as
        // EXTRA_STREAM.
        val picture = app.nextScreen().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // read as the app it goes to does (left open: closing its descriptor fails under Robolectric on Java 17)
        val height = RuntimeEnvironment.getApplication().contentResolver.openInputStream(picture)!!.let { ImageIO.read(it).height }
        // The picture must be taller than the card shows, i.e. drawn with all its rows.
        assertTrue("the picture holds more rows than the sheet shows", height > shown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After a second of idling, the card is back at the height it had before the picture.
        assertEquals("the sheet's picture as before", shown, card.height)
    }
}
